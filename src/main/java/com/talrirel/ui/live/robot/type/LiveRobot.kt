/*
 * Serializable value describing one chat-room robot by member id, account, nickname and avatar.
 */
package com.talrirel.ui.live.robot.type

import java.io.Serializable

data class LiveRobot(val memberId:String,val account:String,val nickname:String,val avatar:String):Serializable
