/*
 * Defines one IApi endpoint whose url() resolves the i18n/initPageI18n path through pathToApiUrl.
 */
package com.sollazo.beibei.api.server

import com.sollazo.base.http.api.IApi
import com.sollazo.beibei.api.pathToApiUrl

enum class I18nApis : IApi {

    INIT_PAGE_I18N {
        override fun url(): String {
            return pathToApiUrl("i18n/initPageI18n")
        }
    }

}
