/*
 * Stores track points, clears them all, and reads the points inside a time window.
 */
package cn.seldenor.lpublic.data.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import cn.seldenor.lpublic.data.database.bean.BDLocationBean;

@Dao
public interface BDLocationDao {
    @Insert
    void insert(BDLocationBean location);

    /**
     * Clears the points of every order, not just one.
     */
    @Query("DELETE FROM bd_location")
    void deleteAll();

    /** The points after from, up to and including to, oldest first. */
    @Query("SELECT * FROM bd_location WHERE locationTime > :from AND locationTime <= :to ORDER BY locationTime")
    List<BDLocationBean> queryTime(long from, long to);
}
