/*
 * Each origin carries a string resource id whose text names its folder in FileManager.createFile;
 * constants that share a resource share a folder.
 */
package com.torbelor.model.file;

import com.torbelor.model.R;

public enum FileSource {
    SMEAR_PHOTO(R.string.model_app_name),
    FACE_PHOTO(R.string.model_app_name),
    FLASH(R.string.model_app_name),
    FACE_MORPH(R.string.model_app_name),
    LOCAL_FACE_PASTE(R.string.local_face),
    LOCAL_PASTE_IMAGE(R.string.local_paste),
    TEMPLATE(R.string.model_app_name),
    OTHERS(R.string.others);

    public final int nameRes;

    FileSource(int nameRes) {
        this.nameRes = nameRes;
    }
}
