/*
 * Lists the wallet backend endpoints and turns each one into a full URL through url(), which hands
 * a relative path to pathToApiUrl. Callers keep only the constant and ask it for url() when they
 * build a request. Most paths sit under the wallet/ prefix, while the last two constants use
 * gitiumOut/ instead.
 */
package com.sollazo.wallet.api

import com.sollazo.base.http.api.IApi
import com.sollazo.beibei.api.pathToApiUrl

/**
 *
 *
 * @Description: wallet api
 */
enum class WalletApis : IApi {
    CREATE_WALLET,
    GET_WALLET_LIST,
    GET_WALLET_LIST_WITH_BALANCE,
    GET_WALLET_BALANCE,
    GET_WALLET_KEYSTORE,
    GET_CONTACT_LIST,
    UPDATE_WALLET_NAME,
    UPDATE_WALLET_PWD,
    DELETE_WALLET,
    TRANSFER,
    GET_ASSET_LIST,
    ADD_OR_DELETE_ASSET,
    GET_TRANSFER_LIST,
    GET_TREND,
    IMPORT_KEYSTORE,
    EXPORT_PRIVATE_KEY,
    IMPORT_PRIVATE_KEY,
    GITIUM_OUT,
    SELECT_GITIUM_OUT_LIST_BY_PAGE;

    override fun url(): String {
        // The when is an expression with no else branch, so every constant must have a path here
        // or the enum does not compile; a new constant needs its own branch.
        return when (this) {
            CREATE_WALLET -> pathToApiUrl("wallet/createWalletAccount")
            GET_WALLET_LIST -> pathToApiUrl("wallet/myAccountList")
            GET_WALLET_LIST_WITH_BALANCE -> pathToApiUrl("wallet/myAccountListWithBalance")
            GET_WALLET_BALANCE -> pathToApiUrl("wallet/getEthBalance")
            GET_WALLET_KEYSTORE -> pathToApiUrl("wallet/getKeyStor")
            GET_CONTACT_LIST -> pathToApiUrl("wallet/contactsList")
            UPDATE_WALLET_NAME -> pathToApiUrl("wallet/updateWalletName")
            UPDATE_WALLET_PWD -> pathToApiUrl("wallet/updateWalletPwd")
            DELETE_WALLET -> pathToApiUrl("wallet/deleteWallet")
            TRANSFER -> pathToApiUrl("wallet/transferAccounts")
            GET_ASSET_LIST -> pathToApiUrl("wallet/getCurrencyList")
            ADD_OR_DELETE_ASSET -> pathToApiUrl("wallet/changeCurrency")
            GET_TRANSFER_LIST -> pathToApiUrl("wallet/getTransferList")
            GET_TREND -> pathToApiUrl("wallet/getTrend")
            IMPORT_KEYSTORE -> pathToApiUrl("wallet/importKeyStore")
            EXPORT_PRIVATE_KEY -> pathToApiUrl("wallet/exportPrivateKey")
            IMPORT_PRIVATE_KEY -> pathToApiUrl("wallet/importPrivateKey")
            GITIUM_OUT -> pathToApiUrl("gitiumOut/gitiumOut")
            SELECT_GITIUM_OUT_LIST_BY_PAGE -> pathToApiUrl("gitiumOut/selectGitiumOutListByPage")

        }
    }
}
