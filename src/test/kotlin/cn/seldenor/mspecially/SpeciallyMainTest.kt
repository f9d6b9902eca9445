package cn.seldenor.mspecially

import androidx.appcompat.app.AppCompatActivity
import backend.placeOrder
import cn.seldenor.mspecially.fragment.SpeciallyMainFragment
import cn.seldenor.shiquancx.driver.Backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowTextToSpeech

@RunWith(RobolectricTestRunner::class)
class SpeciallyMainTest {

    private fun openList(): Pair<AppCompatActivity, SpeciallyMainFragment> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = SpeciallyMainFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    @Test
    fun aNearbyOrderIsListedAndAnnounced() {
        val backend = Backend.fresh()
        backend.state.placeOrder("深圳北站", 22.6098, 114.0292, "深圳湾公园", 22.5186, 113.9474)
        backend.state.placeOrder("广州南站", 22.9890, 113.2690, "广州塔", 23.1065, 113.3245)
        signIn(backend)
        val (activity, fragment) = openList()
        sendLocation(location())
        waitWithTimers { texts(activity.window.decorView).any { it.contains("深圳北站") } }
        assertEquals(1, fragment.viewModel.itemList.size)
        assertTrue(ShadowTextToSpeech.getLastTextToSpeechInstance().let { org.robolectric.Shadows.shadowOf(it).lastSpokenText }!!.contains("从深圳北站"))
    }
}
