/*
 * Acts as a no-argument function that returns a GuidePagerAdapter over GuideActivity's
 * guideImages.
 */
package app.login.listener

import app.guide.GuidePagerAdapter
import com.torretec.feeclouds.lite.login.activity.GuideActivity

class GuidePagerAdapterProvider(val activity: GuideActivity) : () -> GuidePagerAdapter {
    /**
     * Builds a new adapter on each call from the activity's guideImages.
     */
    override fun invoke(): GuidePagerAdapter {
        // guideImages is read when this runs, not when the provider is built.
        return GuidePagerAdapter(activity.guideImages)
    }
}
