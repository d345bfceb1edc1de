/*
 * Both public methods start the Kuaishou SDK before returning its load manager or a scene builder
 * for a placement id, so callers need no separate init step. Once the SDK reports itself
 * initialized, init returns early, so the privacy choices and app id passed by later calls have no
 * effect.
 */
package com.lanrotro.advertisement.channel.kuaishou

import android.content.Context
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.SdkConfig

/**
 * Starts the Kuaishou SDK on first use, with the user's privacy choices.
 */
object KSSdkInitUtil {

    private fun init(context: Context, getPermission: Boolean, installPermission: Boolean, appId: String) {
        if (KsAdSDK.isInited()) return
        // Passing applicationContext keeps the SDK from holding on to an Activity.
        KsAdSDK.init(
            context.applicationContext,
            SdkConfig.Builder().appId(appId)
                .customController(UserDataObtainController.getInstance(getPermission, installPermission))
                .build()
        )
    }

    fun getLoadManager(
        context: Context, getPermission: Boolean, installPermission: Boolean, appId: String
    ): KsLoadManager {
        init(context, getPermission, installPermission, appId)
        return KsAdSDK.getLoadManager()
    }

    fun createKSSceneBuilder(
        context: Context, posId: Long, getPermission: Boolean, installPermission: Boolean, appId: String
    ): KsScene.Builder {
        init(context, getPermission, installPermission, appId)
        return KsScene.Builder(posId)
    }
}
