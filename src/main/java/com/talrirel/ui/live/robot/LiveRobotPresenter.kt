/*
 * Drives scripted robot activity in a live chat room. Construction starts a timer that takes one
 * robot per tick, sends that robot's join message, and then asks the server to post a message as
 * that robot after a delay. Timers run off the main thread and deliver results on it. The joining
 * chain ends after the last robot or once the activity is finishing, whichever comes first.
 */
package com.talrirel.ui.live.robot

import android.app.Activity

import com.caldazo.pay.android.api.req.RetrofitClient
import com.caldazo.pay.android.api.req.SimpleSubscriber
import com.caldazo.pay.android.controller.core.live.utils.LiveMessageUtils
import com.talrirel.ui.live.robot.type.LiveRobot

import java.util.concurrent.TimeUnit

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class LiveRobotPresenter (val ctx:Activity,val chatRoomId:String,val robots:List<LiveRobot>){

    init {
        // Emits 0, 1, 2… one tick every 3 s, and each tick indexes robots directly, so it takes
        // robots.size ticks.
        Observable.interval(3, TimeUnit.SECONDS).take(robots.size)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .takeWhile { !ctx.isFinishing }
            .subscribe {
                val liveRobot=robots[it.toInt()]
                LiveMessageUtils.sendRobotJoinMessage(liveRobot)
                sendRobotMessage(liveRobot.account)
            }
    }

    /**
     * 延时发送机器人发言
     */
    fun sendRobotMessage(robotAccount: String) {
        // The request waits 5 s, so each robot speaks 5 s after its own join even though robots
        // join every 3 s. The response is dropped by an empty SimpleSubscriber.
        Observable.timer(5,TimeUnit.SECONDS)
            .flatMap {
                RetrofitClient.getApiService().sendRobotMessage(chatRoomId,robotAccount)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SimpleSubscriber<Any>() {})
    }

}
