/*
 * Stores users and reads back the most recent one.
 */
package cn.seldenor.lpublic.data.database.dao;

import androidx.annotation.Nullable;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import cn.seldenor.lpublic.data.database.bean.UserBean;

@Dao
public interface UserDao {
    @Insert
    void insert(UserBean user);

    /**
     * Takes the row with the highest id, which is the last inserted; null when the table is empty.
     */
    @Nullable
    @Query("SELECT * FROM user ORDER BY id DESC LIMIT 1")
    UserBean queryLastUser();

    @Query("DELETE FROM user")
    void deleteAll();
}
