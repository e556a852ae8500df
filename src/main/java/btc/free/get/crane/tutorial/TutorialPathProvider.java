/*
 * Supplies the filled background shapes for the four tutorial pages. Each provide method lists
 * four points on a 1440x2500 design grid and scales them with toScreenPoint. buildPath then joins
 * the points into a line and closes it along the bottom of the screen, so the fill covers
 * everything below the curve. Each shape starts at the left edge at the same height where the
 * previous one ended at the right edge (1340, 1464, 1263), so neighbouring pages line up.
 */
package btc.free.get.crane.tutorial;

import android.graphics.Path;
import android.graphics.Point;

import btc.free.get.crane.Shit;
import btc.free.get.crane.helper.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class TutorialPathProvider {
    public static Path provideZero() {
        List<Point> points = new ArrayList<>();
        points.add(toScreenPoint(0, 1600));
        points.add(toScreenPoint(956, 1549));
        points.add(toScreenPoint(1154, 1363));
        points.add(toScreenPoint(1440, 1340));
        return buildPath(points);
    }

    public static Path provideFirst() {
        List<Point> points = new ArrayList<>();
        points.add(toScreenPoint(0, 1340));
        points.add(toScreenPoint(801, 1305));
        points.add(toScreenPoint(1345, 1397));
        points.add(toScreenPoint(1440, 1464));
        return buildPath(points);
    }

    public static Path provideSecond() {
        List<Point> points = new ArrayList<>();
        points.add(toScreenPoint(0, 1464));
        points.add(toScreenPoint(281, 1627));
        points.add(toScreenPoint(1182, 1226));
        points.add(toScreenPoint(1440, 1263));
        return buildPath(points);
    }

    public static Path provideThird() {
        List<Point> points = new ArrayList<>();
        points.add(toScreenPoint(0, 1263));
        points.add(toScreenPoint(274, 1322));
        points.add(toScreenPoint(1164, 1222));
        points.add(toScreenPoint(1440, 883));
        return buildPath(points);
    }

    // Scales a point from the 1440x2500 design grid to the screen size
    private static Point toScreenPoint(int x, int y) {

        // Dividing as floats keeps the ratio before the cast truncates; x=720 on a 1080px-wide
        // screen gives 720/1440*1080 = 540.
        return new Point((int) (x / 1440f * UIHelper.getW()), (int) (y / 2500f * UIHelper.getH()));
    }

    /**
     * Needs at least one point, because get(0) is read unconditionally.
     */
    private static Path buildPath(List<Point> points) {
        Path path = new Path();
        path.moveTo(points.get(0).x, points.get(0).y);
        Shit.f();
        // The counter skips the first point, which moveTo already used as the start of the path.
        int i = 0;
        for (Point p : points) {
            if (i == 0) {
                i++;
                continue;
            }
            path.lineTo(p.x, p.y);
            i++;
        }
        // The last point sits at the right edge (x=1440), so the outline drops to the bottom-right
        // corner and then runs to the bottom-left corner to enclose the area under the curve.
        path.lineTo(UIHelper.getW(), UIHelper.getH());
        path.lineTo(0, UIHelper.getH());
        path.moveTo(points.get(0).x, points.get(0).y);
        path.close();
        return path;
    }


}
