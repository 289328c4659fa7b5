/*
 * Builds API and upload URLs from a system property with a fallback host, wraps Gson conversions,
 * and sends encrypted POST requests. post adds customerId to the data map, encrypts that map's
 * JSON with AES256, wraps it with token and languageId, and hands it to HttpWrapper.reqAsync. The
 * callback reads the response's status field, reports a RespState and the data JSON to the
 * caller's closure, and may show toasts chosen by ReqConfigMsg. The upload helpers run the
 * blocking uploadImage inside doAsync and hand results back on the UI thread.
 */
package com.sollazo.beibei.api

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import com.sollazo.base.command.Command
import com.sollazo.base.command.CommandClient
import com.sollazo.base.http.HttpWrapper
import com.sollazo.base.http.ReqConfig
import com.sollazo.base.http.ReqMethod
import com.sollazo.base.http.api.IApi
import com.sollazo.beibei.App
import com.sollazo.beibei.api.encryption.AES256
import com.sollazo.beibei.api.server.UploadApis
import com.sollazo.beibei.common.pref.AppPref
import com.sollazo.beibei.common.pref.LoginPref
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.io.File
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.toast

val UPLOAD_FILE_URL = "${System.getProperty("gopay.server", "https://files.example")}/common/globlePay/uploadFile"
val UPLOAD_IMAGE_URL = "${System.getProperty("gopay.server", "https://files.example")}/common/globlePay/uploadImage"

/**
 * The host and versionNum are read on every call, so the URL follows AppPref.versionInt; path "x"
 * gives host/globlepay/data/ws/rest/x?versionNum=N.
 */
fun String.pathToApiUrl(): String = "${System.getProperty("gopay.server", "https://api.example")}/globlepay/data/ws/rest/${this}?versionNum=${AppPref.versionInt}"

@JvmName("pathToApiUrlOf")
fun pathToApiUrl(path: String): String = path.pathToApiUrl()

/**
 * The reified T lets the anonymous TypeToken capture the full generic type, so List<Foo> keeps its
 * element type; malformed JSON prints a trace and returns null.
 */
inline fun <reified T : Any> String.jsonToObject(): T? {
    try {
        return Gson().fromJson<T>(this, object : TypeToken<T>() {}.type)
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }
}

fun Any.toJson(): String {
    return Gson().toJson(this)
}

fun Any.toPrettyJson(): String {
    val gBuilder = GsonBuilder().setPrettyPrinting().create()
    // A String is parsed first so that JSON already in text form is reindented rather than printed
    // as one quoted string.
    return when (this) {
        is String -> gBuilder.toJson(JsonParser().parse(this))
        else -> gBuilder.toJson(this)
    }
}

fun IApi.post(dataParams: Map<String, Any> = mapOf(),
              msg: ReqConfigMsg? = null,
              closure: (state: RespState, data: String?) -> Unit) {
    val api = this
    // The map is copied so customerId can be added without changing the caller's map; the log
    // block below prints this copy.
    val mutableDataParams = dataParams.toMutableMap()
    mutableDataParams["customerId"] = LoginPref.customerId

    // Only the data map is encrypted; token and languageId stay readable in the outer JSON body.
    val params = mapOf(
            "token" to LoginPref.token,
            "languageId" to AppPref.languageId,
            "data" to AES256.encryptBase64(mutableDataParams.toJson())
    ).toJson()

    // Holds the raw response, or the error text, for the log block; the callback writes it.
    var resp: String = ""
    HttpWrapper.reqAsync(ReqMethod.POST_JSON,        // method
            api,                                     // url
            ReqConfig(json = params),         // parameters
            { error: Exception?, response: String? ->
                if (error != null) {
                    resp = "$error"
                    closure(RespState.ERROR, null)

                    if (msg?.failToast == true)
                        App.instance.toast("error")
                }
                if (response != null) {
                    Log.d("api", response)
                    resp = response

                    // Set once closure has been called, so that an exception thrown later, such as
                    // from a toast, does not send a second, ERROR result.
                    var delivered = false
                    try {
                        val respJSONObject = JsonParser().parse(response).asJsonObject

                        // A missing status counts as 0 and reaches the else branch as FAIL; a
                        // missing msg shows as "fail".
                        val status = (respJSONObject["status"]?.asInt ?: 0)
                        val msgStr = (respJSONObject["msg"]?.asString ?: "fail")

                        when (status) {
                            1 -> {
                                // The data element is serialized back to a JSON string, so the
                                // caller gets text such as {"a":1} to read with jsonToObject.
                                respJSONObject["data"].toJson().let { delivered = true; closure(RespState.OK, it) }
                            }
                            -1 -> {
                                // Status -1 sends the user to login and does not call closure.
                                LoginPref.toLogin()
                            }
                            -10 -> {
                                delivered = true
                                closure(RespState.FAIL, null)
                                // Closure gets FAIL before VERIFY_IDENTITY is sent through
                                // CommandClient.
                                CommandClient.sendCommand(Command.VERIFY_IDENTITY)
                            }
                            else -> {
                                delivered = true
                                closure(RespState.FAIL, null)
                            }
                        }

                        // The server's msg is shown as the OK or the fail toast; -1 and -10 count
                        // as fail here.
                        if (status == 1) {
                            if (msg?.okToast == true)
                                App.instance.toast(msgStr)
                        } else {
                            if (msg?.failToast == true)
                                App.instance.toast(msgStr)
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                        // A closure that already had its answer is not called again.
                        if (delivered) return@reqAsync
                        closure(RespState.ERROR, null)

                        if (msg?.failToast == true)
                            App.instance.toast("error")
                    }
                }

                // Log
                doAsync {
                    Log.d("api", """
                |-----------------------------------------
                |api:
                |${api.url()}
                |
                |data:
                |${mutableDataParams.toPrettyJson()}
                |
                |"resp:"
                |${resp.toPrettyJson()}
                |-----------------------------------------
                """.trimMargin())
                }
            })
}

@JvmName("postApi")
fun post(api: IApi,
         dataParams: Map<String, Any> = mapOf(),
         reqConfig: ReqConfigMsg? = null,
         closure: (state: RespState, data: String?) -> Unit) = api.post(dataParams, reqConfig, closure)

/**
 * Blocks until reqSync's callback sets result, which is why the helpers below call it inside
 * doAsync. Returns null when status is not 1, data is empty, or parsing throws; backslashes become
 * slashes, so a\b.jpg comes back as a/b.jpg.
 */
fun Activity.uploadImage(file: File): String? {
    val data = ReqConfig(params = mapOf("path" to LoginPref.customerId), file = "file" to file)

    var result: String? = null

    HttpWrapper.reqSync(ReqMethod.UPLOAD, UploadApis.UPLOAD_IMAGE, data,
            { err: Exception?, resp: String? ->

                try {
                    val respElement = JsonParser().parse(resp)
                    val respJSONObject = respElement.asJsonObject
                    val status = (respJSONObject["status"].asInt)
                    if (status == 1) {
                        val res = respJSONObject["data"].asString
                        if (!TextUtils.isEmpty(res)) {
                            result = res.replace("\\", "/")
                        }
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            })

    return result
}

fun Activity.uploadImagesAsync(paths: Array<String>, closure: (urls: String) -> Unit) {
    doAsync {
        // Uploads every path and joins the non-empty urls with "|"
        val resultString = paths.map { uploadImage(File(it)) ?: "" }.filterNot { TextUtils.isEmpty(it) }.mapIndexed { index, s -> if (index == 0) s else "|$s" }.fold("") { acc, s -> acc + s }
        runOnUiThread {
            closure(resultString)
        }
    }
}

fun Activity.uploadImagesAsyncReturnFullList(paths: List<String>, closure: (urls: List<String>) -> Unit) {
    doAsync {
        // One entry per input, in order: empty stays empty, http paths pass through unchanged, and
        // a failed upload keeps its local path.
        val resultFullList = paths.map {
            when {
                it.isEmpty() -> ""
                it.startsWith("http") -> it
                else -> uploadImage(File(it)) ?: it
            }
        }
        runOnUiThread {
            closure(resultFullList)
        }
    }
}
