/*
 * Drives the launch screen: initData preloads chat data for a logged-in user, then waits three
 * seconds before calling getData. getData makes sure localized text exists: when no text version
 * is stored, it picks a server language matching the device language, then InitI18nTransform
 * downloads and saves page text. A true result starts initAppData, which reports the device and
 * app version and either shows an update dialog or opens MainActivity, and reqInitPageI18nStatus,
 * which saves text status data. The pending timer is cancelled in onDestroy.
 */
package com.talrirel.ui.launch;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.global.pay.android.BuildConfig;
import com.global.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.Resp;
import com.caldazo.pay.android.api.resp.language.LanguageInfo;
import com.caldazo.pay.android.api.resp.version.UpdateVersion;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.controller.chat.ChatDataUtil;
import com.caldazo.pay.android.controller.message.MessageHelper;
import com.caldazo.pay.android.preference.CommonPreference;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.preference.I18nStatusPreference;
import com.caldazo.pay.android.utils.ToolUtils;
import com.talrirel.ui.base.activity.KotlinActivity;
import com.talrirel.ui.main.MainActivity;
import com.hyphenate.chat.EMClient;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.text.StringsKt;
import kotlin.Unit;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.jetbrains.anko.internals.AnkoInternals;
import org.jetbrains.anko.AlertBuilder;
import org.jetbrains.anko.AndroidDialogsKt;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class BaseLaunchActivity extends KotlinActivity {
  /**
   * Kept so onDestroy can cancel the delayed getData when the screen closes within three seconds.
   */
  private Subscription timerSubscription;

  @Override
  public int getLayoutId() {
    return R.layout.activity_launch;
  }

  /**
   * Emits a single Boolean through two steps, language selection and then page text download; only
   * true lets the app continue past the launch screen.
   */
  private final void getData() {
    showProgress();

    // The stored-version check is read once, when getData runs, not on the IO thread.
    rx.Observable.just(I18nPreference.hasAtLeastInitOneVersion())
        .flatMap(new Func1() {
          public Observable call(Object isInit) {
            // Text already stored from an earlier run, so the language list request is skipped.
            if (((Boolean) isInit).booleanValue()) {
              return Observable.just(true);
            } else {
              return RetrofitClient.getApiService()
                  .getLanguageList()
                  .onErrorReturn(LanguageListErrorFallback.INSTANCE)
                  .flatMap(new Func1() {
                public Observable call(Object o) {
                  // Bridges the untyped Func1 call to the typed overload below.
                  return this.call((Resp) o);
                }

                public final Observable<Boolean> call(Resp<List<LanguageInfo>> resp) {
                  // The device locale's language code, for example "en" or "zh".
                  String language = getResources().getConfiguration().locale.getLanguage();
                  if (1 == resp.getStatus()) {
                    boolean flag = false;

                    Iterator iterator;
                    Object item = null;
                    {
                      iterator = resp.getData().iterator();

                      // Is the device language among the supported language codes?
                      while (iterator.hasNext()) {
                        item = iterator.next();
                        String it = ((LanguageInfo) item).getCode();
                        Intrinsics.checkExpressionValueIsNotNull(language, "language");
                        // Case-sensitive substring test, so a code "en-US" matches language "en";
                        // the break keeps the first match.
                        if (StringsKt.contains(it, language, false)) {
                          flag = true;
                          break;
                        }
                      }
                    }

                    // flag guards item, which otherwise holds the last element checked even when
                    // it did not match.
                    if (flag) {
                      LanguageInfo languageInfo = (LanguageInfo) item;
                      // Saves the matched language's id and code as the app language before page
                      // text is fetched.
                      CommonPreference.setLanguage(languageInfo.getId() , languageInfo.getCode());
                      return Observable.just(true);
                    }
                  }

                  // Reached when the status is not 1 or no code matches; InitI18nTransform then
                  // skips the download and passes false on.
                  return Observable.just(false);
                }
              });
            }
          }
        })
        .flatMap(InitI18nTransform.INSTANCE)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1() {
          public void call(Object value) {
            this.call((Boolean) value);
          }

          public final void call(Boolean it) {
            Intrinsics.checkExpressionValueIsNotNull(it, "it");
            if (it.booleanValue()) {
              // Both requests start at once; navigation depends only on initAppData.
              initAppData();
              reqInitPageI18nStatus();
            } else {
              // The user stays on the launch screen with this toast; nothing retries.
              OnlyToast.show("init failed");
              dismissProgress();
            }

          }
        });
  }

  public void initData() {
    super.initData();
    // Chat data is loaded only when both the app user and the messaging client are logged in.
    if (UserCenter.shareInstance().isLogin()){
      if (MessageHelper.getInstance().isLoggedIn()) {
        ChatDataUtil.updateDataFromServer();
        EMClient.getInstance().groupManager().loadAllGroups();
        EMClient.getInstance().chatManager().loadAllConversations();
      }
    }
    // The three-second delay gives the launch screen a minimum display time before any request
    // starts.
    timerSubscription = Observable.timer(3L, TimeUnit.SECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1() {
          public void call(Object value) {
            this.call((Long) value);
          }

          public final void call(Long aLong) {
            getData();
          }
        });
  }

  @Override
  protected void onDestroy() {
    // Null when initData never ran.
    if (timerSubscription != null) {
      timerSubscription.unsubscribe();
    }
    super.onDestroy();
  }

  /**
   * Reports the device and app version to the server, saves the returned switches and key, then
   * decides between the update dialog and MainActivity.
   */
  private final void initAppData() {
    String deviceId = ToolUtils.getDeviceId();
    // Removes the dots from "1.1.0", giving "110", which is later parsed as the integer 110.
    final String appVersion = StringsKt.replace("1.1.0", ".", "", false);
    // The app id sent is always "0".
    String gpayAppId = "0";

    // "0" for the Google Play build, "1" otherwise
    String isChina = "1";
    String flavor = BuildConfig.FLAVOR;
    if ("googlePlay".equals(flavor)){
      isChina = "0";
    }
    RetrofitClient.getApiService()
        .initApp(deviceId, appVersion,gpayAppId,flavor,isChina)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SimpleSubscriber<UpdateVersion>() {
          // An error or failed response still opens MainActivity, so the launch never blocks on
          // this request.
          public void onError(Throwable e) {
            super.onError(e);
            openMainActivity();
          }

          public void onFail() {
            super.onFail();
            openMainActivity();
          }

          public void onFinally() {
            super.onFinally();
            // Hides the progress indicator that getData showed.
            dismissProgress();
          }

          public void onSuccess(UpdateVersion data) {
            Intrinsics.checkParameterIsNotNull(data, "data");
            super.onSuccess(data);
            // The switches and key are saved before navigation so MainActivity can read them.
            CommonPreference.setSwitchLive(data.getSwitchLive());
            CommonPreference.setSwitchCircleViedo(data.getSwitchCircleVideo());
            CommonPreference.setStripeKey(data.getStripeKey());
            // For example, a server version of 111 is greater than 110 and shows the dialog, while
            // 110 opens MainActivity directly.
            if (Integer.parseInt(appVersion) < data.getVersion()) {
              showUpdateDialog(data);
            } else {
              openMainActivity();
            }
          }
        });
  }

  /**
   * Finishing the launch activity keeps it off the back stack.
   */
  final void openMainActivity() {
    AnkoInternals.internalStartActivity(this, MainActivity.class, new Pair[0]);
    this.finish();
  }

  /**
   * Sends the stored text version and saves the returned map on success; navigation does not wait
   * for it, and errors fall to SimpleSubscriber's default handling.
   */
  private final void reqInitPageI18nStatus() {
    RetrofitClient.getApiService()
        .initPageI18nStatus(I18nStatusPreference.getVersion())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe((Subscriber) (new SimpleSubscriber<Map>() {
          public void onSuccess(Map data) {
            Intrinsics.checkParameterIsNotNull(data, "mapData");
            super.onSuccess(data);
            I18nStatusPreference.saveI18nStatus(data);
          }
        }));
  }

  /**
   * Shows the server's title and content with a confirm button that opens the update address.
   */
  private final void showUpdateDialog(final UpdateVersion version) {
    AndroidDialogsKt.alert(this,version.getContent(), version.getTitle(),
        new Function1() {
          public Object invoke(Object value) {
            this.invoke((AlertBuilder) value);
            return Unit.INSTANCE;
          }

          public final void invoke(AlertBuilder builder) {
            Intrinsics.checkParameterIsNotNull(builder, "builder");
            String alertSure = I18nPreference.getText("2298");
            Intrinsics.checkExpressionValueIsNotNull(alertSure, "I18nPreference.getText(\"2298\")");
            builder.positiveButton(alertSure, new Function1() {
              public Object invoke(Object value) {
                this.invoke((DialogInterface) value);
                return Unit.INSTANCE;
              }

              public final void invoke(DialogInterface it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // The update address opens in whatever app handles a VIEW intent for it; on a
                // compulsory update (value 1) the launch screen stays open afterwards.
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(version.getUpdateAddress())));
                if (1 != version.getIsCompulsoryUpdate()) {
                  openMainActivity();
                }

              }
            });
            // A cancel button is added only for an optional update, so a compulsory one offers no
            // way into the app.
            if (1 != version.getIsCompulsoryUpdate()) {
              String alertCancel = I18nPreference.getText("1447");
              Intrinsics.checkExpressionValueIsNotNull(alertCancel, "I18nPreference.getText(\"1447\")");
              builder.negativeButton(alertCancel, new Function1() {
                public Object invoke(Object value) {
                  this.invoke((DialogInterface) value);
                  return Unit.INSTANCE;
                }
                public final void invoke(DialogInterface it) {
                  Intrinsics.checkParameterIsNotNull(it, "it");
                  // Skipping an optional update continues into the app.
                  openMainActivity();
                }
              });
            }

          }
        }).show();
  }
}
