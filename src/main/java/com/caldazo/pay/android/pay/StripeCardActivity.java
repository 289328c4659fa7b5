/*
 * Turns card details typed into a card widget into a Stripe card source. A tap on the recharge
 * button builds source parameters and creates the source synchronously on an IO thread. Back on
 * the main thread it either posts the source ID on the RxBus as a STRIPE_TOKEN event and closes,
 * or shows the error in a toast. A progress indicator covers the request.
 */
package com.caldazo.pay.android.pay;

import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.component.BaseDataBindingActivity;
import com.caldazo.pay.android.common.rxbus.RxBus;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.databinding.ActivityStripeCardBinding;
import com.caldazo.pay.android.preference.CommonPreference;
import com.caldazo.pay.android.utils.ToastUtils;
import com.stripe.android.exception.APIConnectionException;
import com.stripe.android.exception.APIException;
import com.stripe.android.model.Card;
import com.stripe.android.model.SourceParams;
import com.stripe.android.Stripe;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class StripeCardActivity extends BaseDataBindingActivity<ActivityStripeCardBinding> {
	private Stripe mStripe ;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_stripe_card;
	}

	@Override
	protected void setActivityAttributes() {
		super.setActivityAttributes();
		setTranslucentStatusBar();
	}

	@Override
	protected void setWidgets() {
		super.setWidgets();
		// Created here, before the listener below can run, because the callable dereferences it
		// from a background thread.
		mStripe = new Stripe(this);
		mDataBinding.rechargeBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Card card = mDataBinding.card.getCard();
				// A null card means the widget input could not form a card, so the tap ends with a
				// toast and no network call.
				if (card == null) {
					ToastUtils.showShortToast(StripeCardActivity.this,"Card Input Error");
					return ;
				}
				final SourceParams cardParams = SourceParams.createCardParams(card);

				Observable.fromCallable(new Callable<com.stripe.android.model.Source>() {
					@Override
					public com.stripe.android.model.Source call() throws com.stripe.android.exception.AuthenticationException,
							com.stripe.android.exception.InvalidRequestException, APIConnectionException, APIException {
						// This is a blocking call, so subscribeOn(Schedulers.io()) keeps it off
						// the main thread, and its checked exceptions reach the error callback
						// below. The publishable key is read from preferences on each tap.
						return mStripe.createSourceSynchronous(cardParams, CommonPreference.getStripeKey());
					}})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(new Action0() {
					@Override
					public void call() {
						showProgress();
					}
				})
				.subscribe(new Action1<com.stripe.android.model.Source>() {
					@Override
					public void call(com.stripe.android.model.Source token) {
						dismissProgress();
						// Listeners of STRIPE_TOKEN receive only the source ID, not the Source
						// object.
						RxBus.get().post(new RxEvent(RxEventType.STRIPE_TOKEN,token.getId()));
						finish();
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable e) {
						// On failure the screen stays open so the card can be corrected and the
						// button tapped again.
						dismissProgress();
						ToastUtils.showShortToast(StripeCardActivity.this, e.getLocalizedMessage());
					}
				});
			}
		});
	}
}
