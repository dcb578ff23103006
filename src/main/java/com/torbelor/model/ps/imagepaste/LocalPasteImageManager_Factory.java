/*
 * Dagger factory for LocalPasteImageManager that calls its constructor with a database helper, a
 * FileManager and a SqlBrite read from three providers. Every get call builds a new manager from
 * whatever the providers return at that moment, and create is a static shortcut for the
 * constructor.
 */
package com.torbelor.model.ps.imagepaste;

import com.torbelor.model.file.FileManager;
import com.squareup.sqlbrite.SqlBrite;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalPasteImageManager_Factory implements Factory<LocalPasteImageManager> {
  private final Provider<LocalPasteImageDBHelper> helperProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<SqlBrite> sqlBriteProvider;

  public LocalPasteImageManager_Factory(Provider<LocalPasteImageDBHelper> helperProvider, Provider<FileManager> fileManagerProvider, Provider<SqlBrite> sqlBriteProvider) {  
    assert helperProvider != null;
    this.helperProvider = helperProvider;
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
    assert sqlBriteProvider != null;
    this.sqlBriteProvider = sqlBriteProvider;
  }

  @Override
  public LocalPasteImageManager get() {  
    // Because each call runs the constructor, each manager wraps the helper in its own
    // BriteDatabase.
    return new LocalPasteImageManager(helperProvider.get(), fileManagerProvider.get(), sqlBriteProvider.get());
  }

  public static Factory<LocalPasteImageManager> create(Provider<LocalPasteImageDBHelper> helperProvider, Provider<FileManager> fileManagerProvider, Provider<SqlBrite> sqlBriteProvider) {  
    return new LocalPasteImageManager_Factory(helperProvider, fileManagerProvider, sqlBriteProvider);
  }
}
