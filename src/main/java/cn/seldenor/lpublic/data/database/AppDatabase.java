/*
 * Declares the app's Room database of users, config rows and track points, with one DAO for each.
 */
package cn.seldenor.lpublic.data.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import cn.seldenor.lpublic.data.database.bean.BDLocationBean;
import cn.seldenor.lpublic.data.database.bean.UserBean;
import cn.seldenor.lpublic.data.database.dao.BDLocationDao;
import cn.seldenor.lpublic.data.database.dao.ConfigDao;
import cn.seldenor.lpublic.data.database.dao.UserDao;
import storage.data.local.db.entity.ConfigEntity;

/**
 * Schema version 1; if an entity changes without a higher version and a migration, Room fails when
 * it opens the database.
 */
@Database(entities = {UserBean.class, ConfigEntity.class, BDLocationBean.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract UserDao userDao();

    public abstract ConfigDao configDao();

    public abstract BDLocationDao bdLocationDao();
}
