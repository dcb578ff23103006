/*
 * Stores pasted images as PNG files, records each one in the local_paste_image table, and exposes
 * the newest records as a live list. The BriteDatabase built in the constructor is shared by all
 * of these steps. savePastedImage inserts through it, which makes the query from
 * observeRecentImages run again and emit a fresh list. closeDatabase closes that shared database.
 */
package com.torbelor.model.ps.imagepaste;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.torbelor.model.dagger.scope.SubActivityScope;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.file.JalvitiaFileDesc;
import com.torbelor.model.file.FileDir;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.file.FileSource;
import com.torbelor.model.file.FileType;
import com.torbelor.model.util.ImageFileUtil;
import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@SubActivityScope
public class LocalPasteImageManager {
    private final BriteDatabase database;
    private final FileManager fileManager;

    @Inject
    public LocalPasteImageManager(LocalPasteImageDBHelper dbHelper, FileManager fileManager, SqlBrite sqlBrite) {
        // SqlBrite delivers query results on the scheduler passed here, so list emissions arrive
        // on the io scheduler.
        this.database = sqlBrite.wrapDatabaseHelper(dbHelper, Schedulers.io());
        this.fileManager = fileManager;
    }

    public Observable<List<LocalPasteImage>> observeRecentImages() {
        // Rows come newest first by timestamp, capped at 8, and the limit is bound to the LIMIT
        // placeholder as a string argument. The query is tied to the table name, so inserts
        // through this database make it emit again.
        return database.createQuery("local_paste_image", LocalPasteImage.SELECT_RECENT_FILES,
                        String.valueOf(8))
                .mapToList(new Func1<Cursor, LocalPasteImage>() {
                    @Override
                    public LocalPasteImage call(Cursor cursor) {
                        return LocalPasteImage.FACTORY.createMapper().map(cursor);
                    }
                });
    }

    public Observable<Void> savePastedImage(final File file) {
        // defer postpones decoding and saving until subscription. Calling savePastedImage alone
        // does no work, and each subscription saves a new copy.
        return Observable.defer(new Func0<Observable<Void>>() {
            @Override
            public Observable<Void> call() {
                return saveBitmap();
            }

            private Observable<Void> saveBitmap() {
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                return ImageFileUtil.saveBitmapAsync(bitmap,
                        fileManager.createFile(
                                JalvitiaFileDesc.builder()
                                .setFileDir(FileDir.INTERNAL)
                                .setFileType(FileType.PNG)
                                .setFileSource(FileSource.LOCAL_PASTE_IMAGE)
                                .build()))
                        .map(new Func1<JalvitiaFile, Void>() {
                            @Override
                            public Void call(JalvitiaFile jalvitiaFile) {
                                // The record is written only after saveBitmapAsync emits the
                                // JalvitiaFile, and the stream then emits null as its Void value.
                                saveRecord(jalvitiaFile);
                                return null;
                            }

                            private void saveRecord(JalvitiaFile jalvitiaFile) {
                                database.insert("local_paste_image", LocalPasteImage.marshal(null)
                                        .file(jalvitiaFile.getFile())
                                        .timestamp(System.currentTimeMillis())
                                        .getValues());
                            }
                        });
            }
        });
    }


    public void closeDatabase() {
        database.close();
    }
}
