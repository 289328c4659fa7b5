/*
 * A form screen that collects an identity type picked from a server list, an identity number and
 * name, a reason, up to two short tags and up to six photos, then uploads the photos and submits
 * everything in one request. The grid is backed by relasePhoto, which ends with the addImage
 * placeholder tile while fewer than MAX_PHOTO photos are chosen. Tapping apply runs applyVisalbe,
 * which reads and checks the inputs into instance fields. Only if it passes does applyV chain the
 * upload, join the returned URLs and call customerGrade. On success it sets the cached member
 * grade to "0", returns RESULT_OK and finishes; the screen is opened through jump with request
 * code 1.
 */
package com.caldazo.pay.android.controller.mine;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.Resp;
import com.caldazo.pay.android.api.resp.constants.SubConstant;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.controller.dynamic.BaseFucnActivity;
import com.caldazo.pay.android.controller.dynamic.DynamicImageActivity;
import com.caldazo.pay.android.controller.dynamic.util.UploadUtil;
import com.caldazo.pay.android.databinding.ActivityApplyVBinding;
import com.caldazo.pay.android.databinding.DyItemRelaseImageBinding;
import com.caldazo.pay.android.entity.login.MemberInfo;
import com.caldazo.pay.android.entity.login.UserInfo;
import com.caldazo.pay.android.preference.CommonPreference;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.utils.NameLengthFilter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ApplyVActivity extends BaseFucnActivity<ActivityApplyVBinding> {

  /**
   * Asset URI of the "add photo" tile; tiles are told apart from real photos only by string
   * equality with this value, so a chosen path equal to it would be treated as the tile.
   */
  private String addImage = "file:///android_asset/image/ic_tianjiatupian.png";
  /**
   * Upper bound on real photos; the placeholder takes a grid cell only while the count is below
   * this.
   */
  private static final int MAX_PHOTO = 6;
  private DataBindingRecyclerAdapter<String> adapter;
  private ArrayList<String> relasePhoto = new ArrayList<>();
  /**
   * Sent unchanged with each submission; nothing in this screen changes it.
   */
  private String grade = "0";
  /**
   * These fields are filled by applyVisalbe and read later inside applyV's flatMap, so
   * applyVisalbe must run first.
   */
  private String[] tag;
  private String identityType;
  private String identityNo;
  private String identityName;
  private String reason;
  private List<String> imageList;

  /**
   * Request code 1 is the value ApplyVListActivity checks in onActivityResult before reloading its
   * list.
   */
  public static void jump(Activity activity) {
    activity.startActivityForResult(new Intent(activity, ApplyVActivity.class), 1);
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_apply_v;
  }

  @Override protected void setWidgets() {
    super.setWidgets();
    // Four tiles per row, so six photos plus the placeholder fill two rows.
    mDataBinding.recyclerview.setLayoutManager(new GridLayoutManager(this, 4));
    mDataBinding.recyclerview.setAdapter(adapter = new DataBindingRecyclerAdapter<String>() {
      @Override
      public void convertView(DataBindingViewHolder holder, int viewType, int position, final String item) {
        final DyItemRelaseImageBinding dataBinding = (DyItemRelaseImageBinding) holder.getDataBinding();
        // The same call loads local file paths and the asset placeholder; thumbnail(0.1f) first
        // shows a tenth-size preview.
        Glide.with(ApplyVActivity.this)
            .load(item)
            .placeholder(R.drawable.ease_default_image)
            .thumbnail(0.1f)
            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
            .into(dataBinding.image);
        dataBinding.setAddImage(TextUtils.equals(item, addImage));
        holder.setOnItemClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            // The placeholder opens the camera/gallery chooser; any other tile opens the viewer on
            // the photo list at the tapped index, which matches because the placeholder is always
            // last.
            if (TextUtils.equals(addImage,item)){
              showSelectPhoto();
            }else{
              DynamicImageActivity.jump(ApplyVActivity.this, getRealList(),position);
            }
          }
        });
        dataBinding.ibDelete.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            // position is the one captured at bind time. The placeholder is re-appended only if
            // missing: with six photos and no tile, deleting one leaves five and adds the tile
            // back.
            relasePhoto.remove(position);
            if (!relasePhoto.contains(addImage)){
              relasePhoto.add(addImage);
            }
            adapter.refresh(relasePhoto);
          }
        });
      }

      @Override
      public int getItemLayoutId(int viewType, String s) {
        return R.layout.dy_item_relase_image;
      }
    });
  }

  @Override protected void initData() {
    super.initData();
    // Passing null seeds the grid with just the placeholder; adapter must already exist because
    // resetImageList calls adapter.refresh.
    resetImageList(null);
  }

  @BindClick({R.id.title_bar_left_view,R.id.tv_apply,R.id.iv_add_tag,R.id.tv_identity_type})
  public void onClickView(View view){
    switch (view.getId()) {
      case R.id.title_bar_left_view:
        onBackPressed();
        break;
      case R.id.tv_apply:
        if (applyVisalbe()) {
          applyV();
        }
        break;
      case R.id.tv_identity_type:
        reqTagList();
        break;
      case R.id.iv_add_tag:
        addTag();
        break;
    }
  }

  /**
   * Checks run in a fixed order (identity type, number, name, photos) and stop at the first
   * failure with that message key's toast. Tags are optional, and no tag fields gives an empty
   * array rather than null.
   */
  private boolean applyVisalbe() {
    identityNo = mDataBinding.etIdentityNo.getText().toString();
    reason = mDataBinding.etReason.getText().toString();
    identityName = mDataBinding.etIdentityName.getText().toString();
    // getRealList removes the placeholder from relasePhoto itself and returns that same list, so
    // imageList and relasePhoto are one object.
    imageList = getRealList();
    tag = null;
    if (mDataBinding.llTag.getChildCount() > 0) {
      // One slot per tag field, at most two since addTag stops there; a null child leaves its slot
      // null.
      tag = new String[mDataBinding.llTag.getChildCount()];
      for (int i = 0; i < mDataBinding.llTag.getChildCount(); i++) {
        if (null != mDataBinding.llTag.getChildAt(i)) {
          EditText editText = (EditText) mDataBinding.llTag.getChildAt(i)
              .findViewById(R.id.edit);
          tag[i] = editText.getText().toString();
        }
      }
    }
    if (TextUtils.isEmpty(identityType)) {
      OnlyToast.showI18nText("3027");
      return false;
    }
    if (TextUtils.isEmpty(identityNo)) {
      OnlyToast.showI18nText("3028");
      return false;
    }
    if (TextUtils.isEmpty(identityName)) {
      OnlyToast.showI18nText("3035");
      return false;
    }
    if (tag == null) {
      tag = new String[]{};
    }
    if (imageList == null || imageList.isEmpty()) {
      OnlyToast.showI18nText("3029");
      return false;
    }
    return true;
  }

  private void applyV() {
    // Uploads run on the io scheduler and callbacks on the main thread. For example, URLs
    // ["a","b"] become "a|b", which is passed as the images argument to customerGrade.
    UploadUtil.createUploadImage(imageList).map(new Func1<List<String>, String>() {
      @Override public String call(List<String> s) {
        // An empty or null upload result sends an empty image string instead of reaching the
        // delete below with a length of zero.
        if (s == null || s.size() == 0) {
          return "";
        }
        // join the uploaded image urls with "|"
        StringBuilder builder = new StringBuilder();
        for (String image : s) {
          builder.append(image).append("|");
        }
        // Drops the trailing "|" left by the loop.
        builder.delete(builder.length() - 1, builder.length());
        return builder.toString();
      }
    }).flatMap(new Func1<String, Observable<Resp<String>>>() {
      @Override public Observable<Resp<String>> call(String s) {
        return RetrofitClient.getApiService()
            .customerGrade(identityNo, reason, tag, identityType, s, grade,identityName);
      }
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SimpleSubscriber<String>() {
      @Override public void onStart() {
        super.onStart();
        showProgress();
      }

      // If the cached user or its memberInfo is missing, it returns after the toast without
      // setting a result or finishing, so the list screen does not reload.
      @Override public void onSuccess(String msg, String response) {
        super.onSuccess(msg, response);
        OnlyToast.show(msg);
        UserInfo userInfo = UserCenter.shareInstance().getUserInfo();
        if (userInfo==null) {
          return;
        }
        MemberInfo memberInfo = userInfo.memberInfo;
        if (memberInfo==null) {
          return;
        }
        // The local copy is updated to "0" and saved back so other screens reading UserCenter see
        // the new grade.
        memberInfo.grade = "0";
        UserCenter.shareInstance().setUserInfo(userInfo);
        setResult(Activity.RESULT_OK);
        finish();
      }

      @Override public void onFail(int code, String msg) {
        super.onFail(code, msg);
        OnlyToast.show(msg);
      }

      // Hides the progress shown in onStart.
      @Override public void onFinally() {
        super.onFinally();
        dismissProgress();
      }
    });
  }

  @Override
  protected void onSelectPhotoSuccess(ArrayList<String> photoPathList) {
    super.onSelectPhotoSuccess(photoPathList);
    resetImageList(photoPathList);
  }

  /**
   * Removes the placeholder, appends the new paths, trims from the end to MAX_PHOTO, then re-adds
   * the placeholder if room remains. For example, four photos plus three picks gives seven, which
   * is cut to six with no placeholder.
   */
  private void resetImageList(List<String> photoPathList) {
    if (relasePhoto.contains(addImage)) {
      relasePhoto.remove(addImage);
    }
    if (photoPathList != null) {
      relasePhoto.addAll(photoPathList);
    }
    while (relasePhoto.size() > MAX_PHOTO) {
      relasePhoto.remove(relasePhoto.size() - 1);
    }
    if (relasePhoto.size() < MAX_PHOTO) {
      relasePhoto.add(addImage);
    }
    adapter.refresh(relasePhoto);
  }

  private ArrayList<String> getRealList() {
    if (relasePhoto.contains(addImage)) {
      relasePhoto.remove(addImage);
    }
    return relasePhoto;
  }

  /**
   * Counts real photos without changing the list; showSelectPhoto passes MAX_PHOTO minus this as
   * the gallery limit, e.g. 6 − 4 = 2.
   */
  private int getRealListSize() {
    if (relasePhoto.contains(addImage)) {
      return relasePhoto.size() - 1;
    }
    return relasePhoto.size();
  }

  private void showSelectPhoto() {
    // Item 0 opens the camera and item 1 the gallery; both labels come from i18n keys.
    new AlertDialog.Builder(ApplyVActivity.this).setItems(new String[] {
        I18nPreference.getText("2388"), I18nPreference.getText("2389")
    }, new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        switch (which) {
          case 0:
            openCamera();
            break;
          case 1:
            openImage(MAX_PHOTO - getRealListSize());
            break;
        }
      }
    }).show();
  }

  /**
   * Asks for the "identityType" constants in the current language id, sent as a string, and opens
   * the picker when they arrive.
   */
  private void reqTagList() {
    String lanaguage_id = CommonPreference.getLanguageId() + "";
    RetrofitClient.getApiService()
        .selectSubConstantsListByCode(lanaguage_id, "identityType")
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SimpleSubscriber<List<SubConstant>>() {
          @Override public void onSuccess(List<SubConstant> subConstants) {
            super.onSuccess(subConstants);
            showTagType(subConstants);
          }
        });
  }

  /**
   * ArrayAdapter labels each row with SubConstant.toString(). The picked item's dict name is shown
   * in the text view while its dict value is kept in identityType for submission.
   */
  private void showTagType(final List<SubConstant> DICTIONARY) {
    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this).setAdapter(
        new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, android.R.id.text1,
            DICTIONARY), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        mDataBinding.tvIdentityType.setText(DICTIONARY.get(which).getDictName());
        identityType = DICTIONARY.get(which).getDictValue();
      }
    });
    AlertDialog dialog = alertDialog.create();
    dialog.show();
  }

  private void addTag() {
    // At most two tag fields can exist at once.
    if (mDataBinding.llTag.getChildCount() == 2) {
      return;
    }
    final View view = LayoutInflater.from(this).inflate(R.layout.item_edit_tag, null);
    final EditText editText = (EditText) view.findViewById(R.id.edit);
    editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override public void onFocusChange(View v, boolean hasFocus) {
        // A tag field that loses focus while empty removes itself, so blank tags are not kept.
        if (!hasFocus && editText.getText().length() == 0) {
          mDataBinding.llTag.removeView(view);
        }
      }
    });
    mDataBinding.llTag.addView(view);
    // Focus goes to the new field at once, so leaving it blank later triggers the removal above;
    // input is capped by NameLengthFilter(12).
    editText.requestFocus();
    editText.setFilters(new InputFilter[] { new NameLengthFilter(12) });
  }
}
