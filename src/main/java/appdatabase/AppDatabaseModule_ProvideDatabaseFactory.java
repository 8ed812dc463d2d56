/*
 * Builds the Room database for AppDatabase under a fixed file name, with Room's default builder
 * settings.
 */
package appdatabase;

import android.content.Context;
import androidx.room.Room;
import com.calnovo.data.db.AppDatabase;
import dagger.internal.Preconditions;

public final class AppDatabaseModule_ProvideDatabaseFactory {
  private AppDatabaseModule_ProvideDatabaseFactory() {
  }

  public static AppDatabase provideDatabase(Context context) {
    // checkNotNullFromProvides throws if the builder returns null, so callers get either a
    // database or an exception.
    return Preconditions.checkNotNullFromProvides(Room.databaseBuilder(context, AppDatabase.class, "calnovo_app.db").build());
  }
}
