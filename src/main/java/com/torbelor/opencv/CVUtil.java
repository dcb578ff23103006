/*
 * Point and image helpers built on OpenCV and a Delaunay triangulation library. Point lists come
 * from a text stream or a flat int array, addBorderPoints appends eight image-edge points, and
 * triangulate turns a list into vertex indices, three per triangle. blendBitmaps fills the regions
 * of src marked by dest using OpenCV inpainting; the native library is loaded when the class is
 * initialised.
 */
package com.torbelor.opencv;

import android.graphics.Bitmap;

import io.github.jdiemke.triangulation.DelaunayTriangulator;
import io.github.jdiemke.triangulation.NotEnoughPointsException;
import io.github.jdiemke.triangulation.Triangle2D;
import io.github.jdiemke.triangulation.Vector2D;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.opencv.android.OpenCVLoader;
import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.imgproc.Imgproc;
import org.opencv.photo.Photo;

public class CVUtil {
  static {
    OpenCVLoader.initDebug();
  }

  /**
   * 得到三角划分点的索引序列，假设三角划分点列表 D 的下标为 i，则 D[i] 代表第 {@code i/3} 个三角形的某个顶点 {@code i % 3}.
   *
   * @param points 点集
   * @return 三角划分点索引序列
   */
  public static List<Integer> triangulate(Rect r, List<Point> points) {
    // Maps each point back to its list position; OpenCV Point compares by coordinates, so a
    // duplicated point keeps its last index.
    Map<Point, Integer> indexMap = new HashMap<>();
    Vector<Vector2D> vectors = new Vector<>();
    for (int i = 0; i < points.size(); i++) {
      Point point = points.get(i);
      vectors.add(new Vector2D(point.x, point.y));
      indexMap.put(point, i);
    }

    DelaunayTriangulator triangulator = new DelaunayTriangulator(vectors);

    List<Integer> indexes = new ArrayList<>();

    // If the triangulator throws NotEnoughPointsException, the trace is printed and the
    // still-empty list is returned.
    try {
      triangulator.triangulate();
      for (Triangle2D triangle2D : triangulator.getTriangles()) {
        Vector2D a = triangle2D.a;
        Vector2D b = triangle2D.b;
        Vector2D c = triangle2D.c;
        // Each vertex is looked up by rebuilding a Point from the vector's coordinates; the four
        // corners of a square give two triangles, so six indices.
        indexes.add(indexMap.get(new Point(a.x, a.y)));
        indexes.add(indexMap.get(new Point(b.x, b.y)));
        indexes.add(indexMap.get(new Point(c.x, c.y)));
      }
    } catch (NotEnoughPointsException e) {
      e.printStackTrace();
    }
    return indexes;
  }

  public static List<Point> toPointList(int[] points) {
    List<Point> result = new ArrayList<>();
    // Values are read as x,y pairs: {21, 23, 33, 46} gives (21,23) and (33,46), and an odd
    // trailing value is dropped.
    int size = points.length / 2;
    for (int i = 0; i < size; i++) {
      int x = points[i * 2];
      int y = points[i * 2 + 1];
      result.add(new Point(x, y));
    }

    return result;
  }

  /**
   * 读取点文件。点文件内容的格式为 {21 23\n33 46}。
   *
   * @param in 点文件流
   * @return 点的列表
   */
  public static List<Point> readPoints(InputStream in) {
    ArrayList<Point> points = new ArrayList<>();
    try {
      BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
      String line;
      while ((line = reader.readLine()) != null) {
        // Each line must hold two integers separated by one space; any other line throws an
        // unchecked parsing or index exception.
        String[] coordinates = line.split(" ");
        int x = Integer.valueOf(coordinates[0]);
        int y = Integer.valueOf(coordinates[1]);
        points.add(new Point(x, y));
      }
    } catch (FileNotFoundException e) {
      throw new RuntimeException(e);
    } catch (IOException e) {
      throw new RuntimeException(e);
    }

    return points;
  }

  public static void addBorderPoints(Bitmap bitmap, List<Point> points) {
    // Adds the corners and edge midpoints, going down the left edge, along the bottom, up the
    // right edge and back along the top. Midpoints use integer division, so width 101 gives x =
    // 50. The caller's list must be modifiable.
    Point[] boundaryPoints = new Point[]{
        new Point(0, 0),
        new Point(0, bitmap.getHeight() / 2),
        new Point(0, (double) bitmap.getHeight() - 1),
        new Point(bitmap.getWidth() / 2, (double) bitmap.getHeight() - 1),
        new Point((double) bitmap.getWidth() - 1, (double) bitmap.getHeight() - 1),
        new Point((double) bitmap.getWidth() - 1, bitmap.getHeight() / 2),
        new Point((double) bitmap.getWidth() - 1, 0),
        new Point(bitmap.getWidth() / 2, 0)
    };

    Collections.addAll(points, boundaryPoints);
  }

  /**
   * 处理两幅图像。调用此方法需要确保 OpenCV Native lib 已经被加载。
   *
   * @param src  源图像
   * @param dest 第二幅图像
   * @return 结果图像，尺寸与 src 相同
   */
  public static Bitmap blendBitmaps(Bitmap src, Bitmap dest) {
    Mat sourceMat = new Mat();
    Mat targetMat = new Mat();
    Mat dst = new Mat();
    Utils.bitmapToMat(src, sourceMat);
    Utils.bitmapToMat(dest, targetMat);

    // inpaint takes an 8-bit 3-channel image and an 8-bit single-channel mask, so dest must match
    // src in size. Its non-zero pixels mark what gets filled, using radius 10 and the Telea
    // method.
    Imgproc.cvtColor(sourceMat, sourceMat, Imgproc.COLOR_RGBA2RGB);
    Imgproc.cvtColor(targetMat, targetMat, Imgproc.COLOR_RGBA2GRAY);

    Photo.inpaint(sourceMat, targetMat,
            dst, 10.0, Photo.INPAINT_TELEA);

    // The output bitmap matches src in size, as matToBitmap requires; the Mats are then released
    // to free native memory.
    Bitmap inpainted = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
    Utils.matToBitmap(dst, inpainted);
    sourceMat.release();
    targetMat.release();
    dst.release();
    return inpainted;
  }

}
