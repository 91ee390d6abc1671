/*
 * Abstract Room database type that TimeDatabase_Impl extends with the tb_time schema.
 */
package com.melsanor.live.viewmodels.data;

import androidx.room.RoomDatabase;

public abstract class TimeDatabase extends RoomDatabase {
}
