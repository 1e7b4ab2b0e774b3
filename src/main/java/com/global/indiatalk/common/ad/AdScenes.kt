/*
 * Holds the string keys that name ad placements: one for app open and, nested in Scenes, one per
 * in-app screen or result page.
 */
package com.global.indiatalk.common.ad

object AdScenes {
    const val AppOpen = "ad_scenes_app_open"
    /**
     * Each key is ad_scenes_ followed by the screen it names.
     */
    object Scenes {
        const val HomeContactFav = "ad_scenes_home_contact_fav"
        const val HomeContactSystem = "ad_scenes_home_contact_system"
        const val HomeCredits = "ad_scenes_home_credits"
        const val HomeDial = "ad_scenes_home_dial"
        const val HomeDialRecent = "ad_scenes_home_dial_recent"
        const val TurntablePage = "ad_scenes_turntable_page"
        const val RecordDetail = "ad_scenes_record_detail"
        const val CallResult = "ad_scenes_call_result"
        const val LuckyCard = "ad_scenes_lucky_card"
    }
}
