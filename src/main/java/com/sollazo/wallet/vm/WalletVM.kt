/*
 * Wraps the wallet server endpoints. Each method posts a string parameter map to a WalletApis
 * endpoint through the post extension and, where a body is used, parses the returned string with
 * Gson into model types. The parsed value goes to the caller's callback. Parse failures are
 * printed and become an empty list, an empty string or a skipped callback, depending on the
 * method. The only shared state is the companion's currentWallet: getWalletList sets it and marks
 * the matching wallet, and deleteWallet clears it. Several methods first strip backslashes and
 * outer quotes from bodies that arrive as quoted JSON text.
 */
package com.sollazo.wallet.vm

import com.sollazo.beibei.api.ReqConfigMsg
import com.sollazo.beibei.api.RespState
import com.sollazo.beibei.api.post
import com.sollazo.wallet.api.WalletApis
import com.sollazo.wallet.modle.AssetTrend
import com.sollazo.wallet.modle.GimExport
import com.sollazo.wallet.modle.Wallet
import com.sollazo.wallet.modle.WalletAsset
import com.sollazo.wallet.modle.WalletContact
import com.sollazo.wallet.modle.WalletTransfer
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Instances hold no fields of their own, so any instance behaves the same; only the companion's
 * currentWallet is shared between them.
 */
class WalletVM {

    companion object {
        /**
         * Shared by every WalletVM instance. getWalletList fills it when it is null and renews
         * it from each load, and deleteWallet clears it.
         */
        var currentWallet: Wallet? = null
    }

    /**
     * 创建钱包
     */
    fun createWallet(
        name: String,
        password: String,
        passwordTip: String,
        closure: (Wallet) -> Unit
    ) = WalletApis.CREATE_WALLET.post(mapOf(
        "name" to name, "pwd" to password, "pwdTips" to passwordTip, "type" to "1"
    ), ReqConfigMsg(true, true)) { respState, result ->
        if (respState == RespState.OK && result != null) {
            // A non-OK state, a null body or a body Gson cannot read leaves wallet null, so the
            // closure is never called and the caller gets no signal in those cases.
            val wallet: Wallet? = try {
                // The anonymous TypeToken subclass keeps the generic target type at runtime, which
                // Gson needs to build the model.
                Gson().run { fromJson<Wallet>(result, object : TypeToken<Wallet>() {}.type) }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            wallet?.let { closure.invoke(it) }
        }
    }

    /**
     * 钱包列表
     */
    fun getWalletList(closure: (List<Wallet>) -> Unit) =
        WalletApis.GET_WALLET_LIST.post(mapOf(
            "type" to "1", "startNo" to "0"
        )) { respState, result ->
            if (respState != RespState.OK) return@post
            // On an OK state, a null or unparseable body becomes an empty list, so the closure
            // still runs. With an empty list, currentWallet keeps its previous value.
            closure.invoke((result?.let {
                try {
                    Gson().run { fromJson<List<Wallet>>(it, object : TypeToken<List<Wallet>>() {}.type) }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } ?: listOf()).let {
                // The current wallet is kept by its id, as the reloaded object; the first wallet of
                // a load is picked only when none is current.
                currentWallet = it.find { w -> w.id == currentWallet?.id } ?: currentWallet ?: it.getOrNull(0)
                // onEach returns the same list, so the closure receives it with the flags set. For
                // example, with ids [a, b] and b current, only b is checked. If the current id is
                // missing from the load, currentWallet stays the old object and no wallet is
                // checked.
                it.onEach { wallet -> wallet.isChecked = wallet.id == currentWallet?.id }
            })
        }

    /**
     * 钱包列表(包含余额)
     */
    fun getWalletListWithBalance(closure: (List<Wallet>) -> Unit) =
        WalletApis.GET_WALLET_LIST_WITH_BALANCE.post { respState, result ->
            if (respState != RespState.OK) return@post
            // Unwraps a body sent as quoted JSON text. For example, "[{\"id\":\"1\"}]" becomes
            // "[{"id":"1"}]" once the backslashes are removed. The next step then drops the first
            // quote and everything from the last quote on, leaving [{"id":"1"}].
            var _result = (result ?: "").replace("\\", "")
            // The outer quotes are stripped only when the text starts with a quote; a plain JSON
            // array passes through unchanged.
            _result = if (_result.startsWith("\"")) _result
                .replaceFirst("\"", "").substringBeforeLast("\"")
            else _result
            // An unreadable body gives an empty list rather than null, so the closure always runs
            // after an OK state.
            closure.invoke(try {
                Gson().run { fromJson<List<Wallet>>(_result, object : TypeToken<List<Wallet>>() {}.type) }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            } ?: listOf())
        }

    /**
     * 钱包余额
     */
    fun getWalletBalance(
        walletAddress: String,
        contractAddress: String,
        closure: (String) -> Unit
    ) = WalletApis.GET_WALLET_BALANCE.post(mapOf(
        "address" to walletAddress, "contractAddress" to contractAddress
    )) { _, result ->
        closure.invoke((result?.let {
            // The response state is ignored here, so the closure runs on every response. The body
            // is read as a JSON string, and a null body or parse failure yields "".
            result.let {
                try {
                    Gson().run { fromJson<String>(result, object : TypeToken<String>() {}.type) }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } ?: ""
        }).let { it ?: "" })
    }

    /**
     * 获取钱包秘钥
     */
    fun getWalletKeystore(
        walletAddress: String,
        password: String,
        closure: (String) -> Unit
    ) = WalletApis.GET_WALLET_KEYSTORE.post(mapOf(
        "address" to walletAddress, "type" to "1", "pwd" to password
    ), ReqConfigMsg(showLoading = true)) { respState, result ->
        if (respState != RespState.OK) return@post
        // The same backslash and quote unwrapping as the balance list, but the keystore text is
        // handed over as-is, without any Gson parsing.
        val _result = (result ?: "").replace("\\", "")
        closure.invoke(if (_result.startsWith("\""))
            _result.replaceFirst("\"", "").substringBeforeLast("\"") else _result)
    }

    /**
     * 联系人列表
     */
    fun getContactList(startNo: Int, closure: (RespState, List<WalletContact>) -> Unit) =
        WalletApis.GET_CONTACT_LIST.post(mapOf(
            "startNo" to "$startNo"
        )) { respState, result ->
            closure.invoke(respState, result?.let {
                // The state is passed along with the list, so a caller paging by startNo can tell
                // a failed request from an empty page. Both arrive with an empty list.
                try {
                    Gson().run { fromJson<List<WalletContact>>(it, object : TypeToken<List<WalletContact>>() {}.type) }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } ?: listOf())
        }

    /**
     * 更新钱包名称
     */
    fun updateWalletName(
        walletId: String,
        walletName: String,
        onSuccess: () -> Unit
    ) = WalletApis.UPDATE_WALLET_NAME.post(mapOf(
        "id" to walletId, "name" to walletName
    ), ReqConfigMsg(true, true)) { respState, _ ->
        if (respState == RespState.OK) {
            // Runs only on an OK state; on failure no callback is made.
            onSuccess.invoke()
        }
    }

    /**
     * 更新钱包密码
     */
    fun updateWalletPassword(
        walletId: String,
        oldPassword: String,
        newPassword: String,
        onSuccess: () -> Unit
    ) = WalletApis.UPDATE_WALLET_PWD.post(mapOf(
        "id" to walletId, "oldpwd" to oldPassword, "newpwd" to newPassword
    ), ReqConfigMsg(true, true)) { respState, _ ->
        if (respState == RespState.OK) {
            // As with the name update, failure gives no callback.
            onSuccess.invoke()
        }
    }

    /**
     * 删除钱包
     */
    fun deleteWallet(walletId: String, password: String, onSuccess: () -> Unit) =
        WalletApis.DELETE_WALLET.post(mapOf(
            "id" to walletId, "pwd" to password
        ), ReqConfigMsg(true, true)) { respState, _ ->
            if (respState == RespState.OK) {
                // The shared selection is cleared only when the deleted wallet is the current one.
                // The next getWalletList then selects the first wallet of its load.
                if (currentWallet?.id == walletId) {
                    currentWallet = null
                }
                // Runs after currentWallet is updated, so the callback already sees the cleared
                // selection.
                onSuccess.invoke()
            }
        }

    /**
     * 钱包转账
     */
    fun transfer(
        walletAddress: String,
        money: String,
        contractAddress: String,
        targetAddress: String,
        minerPrice: String,
        gas: String,
        gasPrice: String,
        hex16: String,
        password: String,
        onSuccess: () -> Unit
    ) = WalletApis.TRANSFER.post(mapOf(
        "address" to walletAddress,
        "balance" to money,
        "contractAddress" to contractAddress,
        "type" to "1",
        "toAddress" to targetAddress,
        "minerPrice" to minerPrice,
        "gas" to gas,
        "gasPrice" to gasPrice,
        "hex16" to hex16,
        "pwd" to password
    ), ReqConfigMsg(true, true)) { respState, _ ->
        if (respState == RespState.OK) {
            // Every amount and gas value is sent as the caller's string, without any conversion
            // here. onSuccess fires only on an OK state.
            onSuccess.invoke()
        }
    }

    /**
     * 资产列表
     */
    fun getAssetList(walletId: String, closure: (List<WalletAsset>) -> Unit) =
        WalletApis.GET_ASSET_LIST.post(mapOf(
            "walletId" to walletId
        )) { _, result ->
            closure.invoke(result?.let {
                // The state is ignored, so a failed request and a missing or unreadable body all
                // reach the closure as an empty list.
                try {
                    Gson().run { fromJson<List<WalletAsset>>(it, object : TypeToken<List<WalletAsset>>() {}.type) }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } ?: listOf())
        }

    /**
     * 增加/删除资产
     */
    fun addOrDeleteAsset(
        isAdd: Boolean,
        walletId: String,
        contractAddress: String,
        onSuccess: () -> Unit
    ) = WalletApis.ADD_OR_DELETE_ASSET.post(mapOf(
        "walletId" to walletId, "contractAddress" to contractAddress, "status" to if (isAdd) "1" else "0"
    ), ReqConfigMsg(true, true)) { respState, _ ->
        if (respState == RespState.OK) {
            // The status sent is "1" when isAdd is true and "0" otherwise; both go to the same
            // endpoint.
            onSuccess.invoke()
        }
    }

    /**
     * 流水列表
     */
    fun getTransferList(
        walletAddress: String,
        contractAddress: String,
        moreId: String,
        closure: (List<WalletTransfer>) -> Unit
    ) = WalletApis.GET_TRANSFER_LIST.post(mapOf(
        "address" to walletAddress, "contractAddress" to contractAddress, "moreId" to moreId
    )) { _, result ->
        val _result = (result ?: "").replace("\\", "").let {
            // Same outer-quote stripping as the balance list, applied after the backslashes are
            // removed.
            if (it.startsWith("\"")) it.replaceFirst("\"", "").substringBeforeLast("\"") else it
        }
        // The null check is on the raw result, while parsing reads the unwrapped _result. Every
        // parsed transfer then has currency set to "" before the closure gets the list.
        closure.invoke((result?.let {
            try {
                Gson().run { fromJson<List<WalletTransfer>>(_result, object : TypeToken<List<WalletTransfer>>() {}.type) }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } ?: listOf()).onEach { it.currency = "" })
    }

    /**
     * 趋势
     */
    fun getTrend(walletId: String, contractAddress: String, closure: (List<AssetTrend>) -> Unit) =
        WalletApis.GET_TREND.post(mapOf(
            "walletId" to walletId, "contractAddress" to contractAddress
        )) { _, result ->
            closure.invoke((result?.let { r ->
                try {
                    // The state is ignored; a null or unreadable body leaves trendList empty,
                    // which the loop below turns into seven zero entries.
                    Gson().run { fromJson<List<AssetTrend>>(r, object : TypeToken<List<AssetTrend>>() {}.type) }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } ?: listOf()).let { trendList ->
                // 最近7天：取当天的记录，没有则取之后第一条的余额和汇率，再没有则补0
                val liveDatas = ArrayList<AssetTrend>()
                // Time is floored to whole 24-hour blocks of epoch milliseconds, so day starts are
                // UTC midnights. For example, now = 1_000_000_000 gives 1_000_000_000 / 86_400_000
                // = 11 and time = 950_400_000.
                val currentTimeMillis = System.currentTimeMillis()
                val mss = 24 * 3600 * 1000L
                val time = currentTimeMillis / mss * mss
                // index runs from 6 down to 0, so entries are added oldest day first and today
                // comes last.
                var index = 6
                while (index >= 0) {
                    val curTime = time - index * mss
                    // A record is used directly only when its createDate equals the day start
                    // exactly.
                    trendList.find { it.createDate == curTime }?.apply {
                        liveDatas.add(this)
                    } ?: kotlin.run {
                        // find takes the first record in list order whose date lies after that
                        // day. This is not necessarily the nearest one, so the server's ordering
                        // decides which balance and rate are copied.
                        val trend = trendList.find { curTime < it.createDate }
                        if (trend != null) {
                            liveDatas.add(
                                AssetTrend(
                                    trend.balance,
                                    trend.rate,
                                    curTime
                                )
                            )
                        } else {
                            // With no later record at all, the day gets balance and rate 0.
                            liveDatas.add(
                                AssetTrend(
                                    0f,
                                    0f,
                                    curTime
                                )
                            )
                        }
                    }
                    index--
                }
                // The result always has exactly seven entries, one per day, whatever the server
                // returned.
                liveDatas
            })
        }

    /**
     * 导入keystore
     */
    fun importKeystore(
        keystore: String,
        walletName: String,
        password: String,
        onSuccess: () -> Unit
    ) = WalletApis.IMPORT_KEYSTORE.post(mapOf(
        "keyStore" to keystore, "password" to password, "name" to walletName
    ), ReqConfigMsg(true, true)) { respState, _ ->
        if (respState == RespState.OK) {
            // onSuccess only on an OK state; the response body is not read.
            onSuccess.invoke()
        }
    }

    /**
     * 导出秘钥
     */
    fun exportPrivateKey(address: String, pwd: String, onSuccess: (pk: String) -> Unit) =
        WalletApis.EXPORT_PRIVATE_KEY.post(mapOf(
            "address" to address, "pwd" to pwd
        ), ReqConfigMsg(true, true)) { respState, result ->
            if (respState != RespState.OK) return@post
            // On an OK state the callback always runs. A null or unreadable body gives "", so
            // callers receive an empty key rather than no call.
            onSuccess.invoke(result?.let {
                try {
                    Gson().run { fromJson<String>(it, object : TypeToken<String>() {}.type) }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } ?: "")
        }

    /**
     * 导入私钥
     */
    fun importPrivateKey(name: String, privateKey: String, password: String, onSuccess: () -> Unit) =
        WalletApis.IMPORT_PRIVATE_KEY.post(mapOf(
            "name" to name, "privateKey" to privateKey, "pwd" to password
        ), ReqConfigMsg(true, true)) { respState, _ ->
            if (respState == RespState.OK) {
                // onSuccess only on an OK state; failure gives no callback.
                onSuccess.invoke()
            }
        }

    /**
     * 提取Gitium
     */
    fun gitiumOut(balance: String, receiveAddress: String, onSuccess: () -> Unit) =
        WalletApis.GITIUM_OUT.post(
            mapOf(
                "balance" to balance,
                "receiveAddress" to receiveAddress
            ), ReqConfigMsg(true, true)
        ) { respState, _ ->
            if (respState == RespState.OK) {
                // The amount and address are sent as given; onSuccess runs only on an OK state.
                onSuccess.invoke()
            }
        }

    /**
     * 获取提币记录
     */
    fun selectGitiumOutListByPage(startNo: Int, callback: (RespState, List<GimExport>) -> Unit) =
        WalletApis.SELECT_GITIUM_OUT_LIST_BY_PAGE.post(mapOf(
            "startNo" to startNo.toString()
        )) { respState, result ->
            callback.invoke(
                respState, result?.let {
                    // Like getContactList, the state is passed with the parsed page, and parse
                    // failure or a null body gives an empty list.
                    try {
                        Gson().run { fromJson<List<GimExport>>(it, object : TypeToken<List<GimExport>>() {}.type) }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } ?: listOf()
            )
        }

}
