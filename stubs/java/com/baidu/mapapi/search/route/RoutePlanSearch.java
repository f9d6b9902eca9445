/*
 * Stand-in for the Baidu map SDK's RoutePlanSearch (not served here): a driving route between the
 * two nodes along the streets of a grid, first east or west, then north or south, with a waypoint
 * at least every 50 m; a node outside the map's coverage (China) gets no route. The result arrives
 * on the main thread, as the SDK delivers it.
 */
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RoutePlanSearch {
    private static final double SPACING = 50;

    private OnGetRoutePlanResultListener listener;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        if (option.from == null || option.to == null) {
            return false;
        }
        LatLng from = option.from.getLocation();
        LatLng to = option.to.getLocation();
        if (!covered(from) || !covered(to)) {
            deliver(new DrivingRouteResult(Collections.emptyList()));
            return true;
        }
        LatLng corner = new LatLng(from.latitude, to.longitude);
        List<DrivingRouteLine.DrivingStep> steps = new ArrayList<>();
        double distance = 0;
        for (LatLng[] leg : new LatLng[][]{{from, corner}, {corner, to}}) {
            double length = DistanceUtil.getDistance(leg[0], leg[1]);
            if (length < 1) {
                continue;
            }
            int parts = (int) Math.ceil(length / SPACING);
            List<LatLng> points = new ArrayList<>();
            for (int i = 0; i <= parts; i++) {
                double f = (double) i / parts;
                points.add(new LatLng(leg[0].latitude + f * (leg[1].latitude - leg[0].latitude),
                        leg[0].longitude + f * (leg[1].longitude - leg[0].longitude)));
            }
            steps.add(new DrivingRouteLine.DrivingStep(points));
            distance += length;
        }
        deliver(new DrivingRouteResult(Collections.singletonList(new DrivingRouteLine((int) Math.round(distance), steps))));
        return true;
    }

    private static boolean covered(LatLng point) {
        return point.latitude >= 3.8 && point.latitude <= 53.6 && point.longitude >= 73.6 && point.longitude <= 135.1;
    }

    private void deliver(DrivingRouteResult result) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onGetDrivingRouteResult(result);
            }
        });
    }
}
