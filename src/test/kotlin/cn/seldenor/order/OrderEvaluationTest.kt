/*
 * Checks that the evaluation screen sends the chosen label, star rating and comment to the backend
 * and moves the order from stroke status 133 to 134. It then checks that the detail screen, opened
 * with the intent the evaluation started, shows only that label.
 */
package cn.seldenor.order

import android.content.Intent
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import cn.seldenor.lpublic.view.BindingRecycleView
import cn.seldenor.order.ui.OrderEvaluationActivity
import cn.seldenor.order.ui.OrderEvaluationDetailActivity
import cn.seldenor.shiquancx.driver.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OrderEvaluationTest {

    @Test
    fun theChosenLabelsStarsAndTextAreRecordedAndShownInTheDetail() {
        val (backend, orderId) = signedInWithOrder(strokeStatus = 133)
        val intent = Intent().putExtra("orderId", orderId)
        val evaluation = Robolectric.buildActivity(OrderEvaluationActivity::class.java, intent).setup().get()
        val labels = evaluation.findViewById<BindingRecycleView>(R.id.rv_evaluation)!!
        // Waiting for both the adapter count and a laid-out child keeps the click off a list that
        // has not been bound yet.
        waitUntil { labels.adapter!!.itemCount == backend.state.order.labels.size && labels.childCount > 0 }
        // The child at index 1 is clicked, so the recorded label must be labels[1].
        labels.getChildAt(1).performClick()
        evaluation.findViewById<RatingBar>(R.id.order_rank)!!.rating = 4f
        evaluation.findViewById<EditText>(R.id.order_comment)!!.setText("很准时")
        evaluation.findViewById<TextView>(R.id.order_submit_comment)!!.performClick()
        var next: Intent? = null
        waitUntil { shadowOf(evaluation).nextStartedActivity?.also { next = it } != null }
        val comment = backend.state.order.comments[orderId]!!
        assertEquals(listOf(4, backend.state.order.labels[1], "很准时"), listOf(comment.rank, comment.label, comment.content))
        // Submitting moves the stroke status on from 133 to 134.
        assertEquals(134, backend.state.orders[orderId]!!["strokeStatus"])

        val detail = Robolectric.buildActivity(OrderEvaluationDetailActivity::class.java, next).setup().get()
        val shown = detail.findViewById<BindingRecycleView>(R.id.rv_evaluation)!!
        // Exactly one row is expected, since only one label was chosen.
        waitUntil { shown.childCount == 1 }
        assertEquals(backend.state.order.labels[1], (shown.getChildAt(0) as TextView).text.toString())
    }
}
