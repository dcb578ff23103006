// Stand-in for the device's media provider (MediaStore's images table): Robolectric has none.
package com.torbelor.host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.esafirm.imagepicker.helper.AlbumUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves content://media/external/images/media (and .../media/ID) from the picture files found,
 * at query time, under the external storage folder and the public DCIM and Pictures folders. A
 * row is a picture file: an _id given on first sight, its path, name and mime type, its folder as
 * bucket, and its file time as date added. Selections are the forms the app passes: none, "COLUMN = ?" and "COLUMN like ?";
 * sort orders "COLUMN [ASC|DESC]". Deleting a row deletes its file, as on a device.
 * <p>
 * The app reads the public folders' path once and keeps it for the whole run (AlbumUtil's DCIM
 * folder), as it may on a device, where that path never changes; Robolectric gives each test new
 * folders. So every test gets the public folders the app saw first, and a test's first
 * registration or addPicture deletes the pictures that earlier tests added or were served there
 * and left unchanged since.
 */
public class MediaStoreStandIn extends ContentProvider {
    public static final String AUTHORITY = MediaStore.AUTHORITY;

    private static final int IMAGES = 1;
    private static final int IMAGE_ID = 2;
    private static final String[] COLUMNS = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED};
    private static final Pattern SELECTION =
            Pattern.compile("\\s*(\\w+)\\s*(=|==|like)\\s*\\?\\s*", Pattern.CASE_INSENSITIVE);
    private static final Pattern SORT =
            Pattern.compile("\\s*(\\w+)(?:\\s+(asc|desc))?\\s*", Pattern.CASE_INSENSITIVE);

    /** The test (Robolectric's temp directory) that last used the public folders. */
    private static Object test;
    /** The pictures that test added or was served, each with the time it was seen. */
    private static final Map<File, Long> seen = new HashMap<>();

    private final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
    private final Map<String, Long> ids = new HashMap<>();

    @Override
    public boolean onCreate() {
        samePublicFolders();
        matcher.addURI(AUTHORITY, "external/images/media", IMAGES);
        matcher.addURI(AUTHORITY, "external/images/media/#", IMAGE_ID);
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        List<Object[]> rows = rows(uri, selection, selectionArgs);
        if (sortOrder != null) {
            Matcher sort = SORT.matcher(sortOrder);
            if (!sort.matches()) {
                throw new IllegalArgumentException("Sort order not served: " + sortOrder);
            }
            final int column = column(sort.group(1));
            final int direction = "desc".equalsIgnoreCase(sort.group(2)) ? -1 : 1;
            Collections.sort(rows, new Comparator<Object[]>() {
                @SuppressWarnings("unchecked")
                @Override
                public int compare(Object[] lhs, Object[] rhs) {
                    int order = ((Comparable<Object>) lhs[column]).compareTo(rhs[column]);
                    return direction * (order != 0 ? order : ((Long) lhs[0]).compareTo((Long) rhs[0]));
                }
            });
        }
        String[] names = projection != null ? projection : COLUMNS;
        MatrixCursor cursor = new MatrixCursor(names, rows.size());
        for (Object[] row : rows) {
            Object[] values = new Object[names.length];
            for (int i = 0; i < names.length; i++) {
                values[i] = row[column(names[i])];
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        int deleted = 0;
        for (Object[] row : rows(uri, selection, selectionArgs)) {
            if (new File((String) row[1]).delete()) {
                deleted++;
            }
        }
        return deleted;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Pictures are added as files: " + uri);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not served: update " + uri);
    }

    /** Writes a small picture of one colour (PNG, or JPEG for a .jpg/.jpeg name) into dir. */
    public static File addPicture(File dir, String name, int color) throws IOException {
        samePublicFolders();
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        boolean jpeg = "image/jpeg".equals(mimeType(name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(jpeg ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 90, out);
        }
        seen(file.getAbsoluteFile());
        return file;
    }

    /** Points this test's public folders at the app's, emptied of earlier tests' pictures. */
    private static synchronized void samePublicFolders() {
        File publicFolders = AlbumUtil.getCameraFolder().getParentFile().getParentFile();
        ShadowEnvironment.setExternalStoragePublicDirectory(publicFolders.toPath());
        if (test != RuntimeEnvironment.getTempDirectory()) {
            test = RuntimeEnvironment.getTempDirectory();
            for (Map.Entry<File, Long> left : seen.entrySet()) {
                if (left.getKey().lastModified() <= left.getValue()) {
                    left.getKey().delete();
                }
            }
            seen.clear();
        }
    }

    private static synchronized void seen(File file) {
        seen.put(file, System.currentTimeMillis());
    }

    /** The rows the uri and selection pick, in _id order; each row has the values of COLUMNS. */
    private List<Object[]> rows(Uri uri, String selection, String[] selectionArgs) {
        int match = matcher.match(uri);
        if (match == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        int column = -1;
        Pattern like = null;
        if (selection != null) {
            Matcher where = SELECTION.matcher(selection);
            if (!where.matches()) {
                throw new IllegalArgumentException("Selection not served: " + selection);
            }
            column = column(where.group(1));
            if (where.group(2).equalsIgnoreCase("like")) {
                // SQLite's LIKE: % any run, _ any one character, ASCII case ignored.
                like = Pattern.compile(Pattern.quote(selectionArgs[0]).replace("%", "\\E.*\\Q")
                        .replace("_", "\\E.\\Q"), Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
            }
        }
        List<Object[]> rows = new ArrayList<>();
        for (File file : pictures()) {
            seen(file);
            Object[] row = row(file);
            if (match == IMAGE_ID && !row[0].equals(Long.parseLong(uri.getLastPathSegment()))) {
                continue;
            }
            if (column >= 0 && (like != null ? !like.matcher(String.valueOf(row[column])).matches()
                    : !String.valueOf(row[column]).equals(selectionArgs[0]))) {
                continue;
            }
            rows.add(row);
        }
        Collections.sort(rows, new Comparator<Object[]>() {
            @Override
            public int compare(Object[] lhs, Object[] rhs) {
                return ((Long) lhs[0]).compareTo((Long) rhs[0]);
            }
        });
        return rows;
    }

    private Object[] row(File file) {
        String path = file.getAbsolutePath();
        Long id = ids.get(path);
        if (id == null) {
            id = (long) ids.size() + 1;
            ids.put(path, id);
        }
        File folder = file.getParentFile();
        return new Object[]{id, path, file.getName(), mimeType(file.getName()),
                (long) folder.getAbsolutePath().toLowerCase(Locale.ROOT).hashCode(), folder.getName(),
                file.lastModified() / 1000};
    }

    /** The picture files under the folders, each once, in path order. */
    private static TreeSet<File> pictures() {
        List<File> folders = new ArrayList<>();
        folders.add(Environment.getExternalStorageDirectory());
        folders.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        folders.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        TreeSet<File> found = new TreeSet<>();
        for (File folder : folders) {
            collect(folder, found);
        }
        return found;
    }

    private static void collect(File folder, TreeSet<File> found) {
        File[] files = folder == null ? null : folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file, found);
            } else if (mimeType(file.getName()) != null) {
                found.add(file.getAbsoluteFile());
            }
        }
    }

    private static String mimeType(String name) {
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (extension) {
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
                return "image/png";
            case "gif":
                return "image/gif";
            case "webp":
                return "image/webp";
            case "bmp":
                return "image/bmp";
            default:
                return null;
        }
    }

    private static int column(String name) {
        for (int i = 0; i < COLUMNS.length; i++) {
            if (COLUMNS[i].equalsIgnoreCase(name)) {
                return i;
            }
        }
        throw new IllegalArgumentException("No such column: " + name);
    }
}
