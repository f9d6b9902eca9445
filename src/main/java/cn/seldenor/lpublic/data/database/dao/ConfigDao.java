/*
 * Reads, inserts and updates config rows by their integer id.
 */
package cn.seldenor.lpublic.data.database.dao;

import androidx.annotation.Nullable;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import storage.data.local.db.entity.ConfigEntity;

@Dao
public interface ConfigDao {
    /**
     * Null when no row has that id.
     */
    @Nullable
    @Query("SELECT * FROM config WHERE id = :id")
    ConfigEntity query(int id);

    @Insert
    void insert(ConfigEntity config);

    /**
     * Finds the row to change by its primary key.
     */
    @Update
    void update(ConfigEntity config);
}
