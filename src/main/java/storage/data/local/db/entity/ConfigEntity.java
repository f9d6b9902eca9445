/*
 * Room entity for the config table, keyed by the id given to the constructor. It holds the Redis
 * and socket endpoints as strings, with plain getters and setters over public fields.
 */
package storage.data.local.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The addresses of the services that the system settings name (row 1314).
 */
@Entity(tableName = "config")
public class ConfigEntity {
    @PrimaryKey
    public int id;
    @NonNull public String redisHost = "";
    @NonNull public String redisPassword = "";
    @NonNull public String redisPort = "";
    @NonNull public String socketHost = "";
    @NonNull public String socketPort = "";

    public ConfigEntity(int id) {
        this.id = id;
    }

    @NonNull public String getRedisHost() { return redisHost; }
    public void setRedisHost(@NonNull String value) { redisHost = value; }
    @NonNull public String getRedisPassword() { return redisPassword; }
    public void setRedisPassword(@NonNull String value) { redisPassword = value; }
    @NonNull public String getRedisPort() { return redisPort; }
    public void setRedisPort(@NonNull String value) { redisPort = value; }
    @NonNull public String getSocketHost() { return socketHost; }
    public void setSocketHost(@NonNull String value) { socketHost = value; }
    @NonNull public String getSocketPort() { return socketPort; }
    public void setSocketPort(@NonNull String value) { socketPort = value; }
}
