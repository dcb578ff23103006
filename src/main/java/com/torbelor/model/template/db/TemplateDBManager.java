/*
 * Stores and reads records of locally saved face images in the local_face_image table through a
 * BriteDatabase wrapped around TemplateDBHelper. Inserts use the current time as the priority.
 * Both read methods select only rows with isDel = 0, ordered by priority from high to low, so the
 * newest inserts come first. hasImages answers once per subscription, while listImages emits its
 * list again whenever this database writes to the table.
 */
package com.torbelor.model.template.db;

import android.database.Cursor;

import com.torbelor.model.dagger.scope.ActivityScope;
import com.torbelor.model.template.model.LocalFaceImage;
import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 该类只能由外部维护LocalFaceImage与FileManager中的文件的一致性
 */
@ActivityScope
public class TemplateDBManager {
    private final BriteDatabase database;

    @Inject
    public TemplateDBManager(TemplateDBHelper helper, SqlBrite brite) {
        // Query notifications from the wrapped helper are delivered on the io scheduler.
        database = brite.wrapDatabaseHelper(helper, Schedulers.io());
    }

    /**
     * 把图片信息插入到数据库中，由外部维护图片文件
     *
     * @param file 需要插入数据库的图片文件
     */
    public long insertImage(File file) {
        return database.insert(
                "local_face_image",
                LocalFaceImage.marshal(null)
                    .file(file)
                    .priority(System.currentTimeMillis()) // 以插入时间作为优先级
                    .getValues());
    }

    /**
     * 从数据库中删除指定图片
     *
     * @param image 指定图片
     * @return 是否成功执行删除操作
     */
    public boolean deleteImage(LocalFaceImage image) {
        // Removes the row itself rather than setting isDel; the id goes in as a string bind
        // argument, and true means at least one row matched.
        return database.delete(
                "local_face_image",
                "_id = ?",
                "" + image.getId()
        ) > 0;
    }

    /**
     * 指定本地数据库中是否有图片
     *
     * @return 本地数据库中是否有图片
     */
    public Observable<Boolean> hasImages() {
        // defer holds the query back until subscription and runs it again for each subscriber, on
        // the subscribing thread.
        return Observable.defer(new Func0<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                Cursor cursor = database.query("SELECT *\nFROM local_face_image\nWHERE isDel = 0\nORDER BY priority DESC");
                // moveToFirst returns false when no row matched; the cursor is closed before the
                // single value is emitted.
                boolean has = cursor.moveToFirst();
                cursor.close();

                return Observable.just(has);
            }
        });
    }

    /**
     * 按优先级从高到低查询本地数据库中未删除的图片
     *
     * @return 图片列表
     */
    public Observable<List<LocalFaceImage>> listImages() {
        return database.createQuery("local_face_image", "SELECT *\nFROM local_face_image\nWHERE isDel = 0\nORDER BY priority DESC")
            .mapToList(new Func1<Cursor, LocalFaceImage>() {
                @Override
                public LocalFaceImage call(Cursor cursor) {
                    return LocalFaceImage.factory.createMapper().map(cursor);
                }
            });
    }
}
