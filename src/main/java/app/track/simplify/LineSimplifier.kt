package app.track.simplify

import cn.seldenor.lpublic.data.socket.Locations
import kotlin.math.cos
import kotlin.math.hypot

/**
 * Thins a track before it is uploaded (Douglas-Peucker): keeps the first and the last point and
 * each point that lies more than TOLERANCE metres off the line between the points kept around it.
 */
class LineSimplifier {

    fun simplify(points: List<Locations.Location>): List<Locations.Location>? {
        if (points.size < 3) return points
        val keep = BooleanArray(points.size)
        keep[0] = true
        keep[points.size - 1] = true
        mark(points, 0, points.size - 1, keep)
        return points.filterIndexed { i, _ -> keep[i] }
    }

    private fun mark(points: List<Locations.Location>, first: Int, last: Int, keep: BooleanArray) {
        var farthest = -1
        var max = TOLERANCE
        for (i in first + 1 until last) {
            val offset = offset(points[i], points[first], points[last])
            if (offset > max) {
                max = offset
                farthest = i
            }
        }
        if (farthest < 0) return
        keep[farthest] = true
        mark(points, first, farthest, keep)
        mark(points, farthest, last, keep)
    }

    /** The distance in metres from p to the segment a-b, on a flat projection around a. */
    private fun offset(p: Locations.Location, a: Locations.Location, b: Locations.Location): Double {
        val scale = cos(Math.toRadians(a.lat))
        val bx = (b.lng - a.lng) * scale * METRES_PER_DEGREE
        val by = (b.lat - a.lat) * METRES_PER_DEGREE
        val px = (p.lng - a.lng) * scale * METRES_PER_DEGREE
        val py = (p.lat - a.lat) * METRES_PER_DEGREE
        val length = bx * bx + by * by
        val t = if (length == 0.0) 0.0 else ((px * bx + py * by) / length).coerceIn(0.0, 1.0)
        return hypot(px - t * bx, py - t * by)
    }

    companion object {
        private const val TOLERANCE = 5.0
        private const val METRES_PER_DEGREE = 111_320.0
    }
}
