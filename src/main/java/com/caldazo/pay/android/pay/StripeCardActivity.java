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
import com.stripe.android.a.c_2;
import com.stripe.android.a.e_2;
import com.stripe.android.b.a_2;
import com.stripe.android.b.g;
import com.stripe.android.b_2;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class StripeCardActivity extends BaseDataBindingActivity<ActivityStripeCardBinding> {
	private b_2 mStripe ;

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
		mStripe = new b_2(this);
		mDataBinding.rechargeBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				a_2 card = mDataBinding.card.getCard();
				if (card == null) {
					ToastUtils.showShortToast(StripeCardActivity.this,"Card Input Error");
					return ;
				}
				final g cardParams = g.a(card);

				Observable.fromCallable(new Callable<com.stripe.android.b.b_2>() {
					@Override
					public com.stripe.android.b.b_2 call() throws com.stripe.android.a.a_2,
							com.stripe.android.a.b_2, c_2, e_2 {
						return mStripe.a(cardParams, CommonPreference.getStripeKey());
					}})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(new Action0() {
					@Override
					public void call() {
						showProgress();
					}
				})
				.subscribe(new Action1<com.stripe.android.b.b_2>() {
					@Override
					public void call(com.stripe.android.b.b_2 token) {
						dismissProgress();
						RxBus.get().post(new RxEvent(RxEventType.STRIPE_TOKEN,token.a()));
						finish();
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable e) {
						dismissProgress();
						ToastUtils.showShortToast(StripeCardActivity.this, e.getLocalizedMessage());
					}
				});
			}
		});
	}
}
