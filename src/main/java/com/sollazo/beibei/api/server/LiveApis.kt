/*
 * Maps three live-list endpoints to URLs, each url() passing a path under live/ to pathToApiUrl.
 */
package com.sollazo.beibei.api.server

import com.sollazo.base.http.api.IApi
import com.sollazo.beibei.api.pathToApiUrl

enum class LiveApis : IApi {

    /**
     * GET_LIVE_LIST uses the unified selection path, which is separate from the home-page list
     * below.
     */
    GET_LIVE_LIST {
        override fun url(): String {
            return pathToApiUrl("live/selectLiveListUnified")
        }
    },

    GET_LIVE_LIST_HOME_PAGE {
        override fun url(): String {
            return pathToApiUrl("live/liveListHomePage")
        }
    },

    GET_LIVE_PLAYBACK_LIST {
        override fun url(): String {
            return pathToApiUrl("live/selectPlaybackLive")
        }
    }

}
