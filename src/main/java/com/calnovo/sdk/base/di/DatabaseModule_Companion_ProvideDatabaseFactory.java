/*
 * Opens the Room database named "calnovo_sdk.db" as SdkDatabase on each call; Dagger's
 * checkNotNullFromProvides throws NullPointerException if the builder returns null.
 */
package com.calnovo.sdk.base.di;

import android.content.Context;
import androidx.room.Room;
import com.calnovo.sdk.base.data.db.SdkDatabase;
import dagger.internal.Preconditions;

public final class DatabaseModule_Companion_ProvideDatabaseFactory {
  private DatabaseModule_Companion_ProvideDatabaseFactory() {
  }

  public static SdkDatabase provideDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(Room.databaseBuilder(context, SdkDatabase.class, "calnovo_sdk.db").build());
  }
}
