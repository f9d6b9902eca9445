/*
 * A row of bd_location: one located point tagged with its order id and its time, which
 * BDLocationDao reads back by time range.
 */
package cn.seldenor.lpublic.data.database.bean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A point of the trip's track, kept until it is uploaded (MileageCalculationCoreManager).
 */
@Entity(tableName = "bd_location")
public class BDLocationBean {
    /**
     * A new bean's id of 0 lets Room assign the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    /**
     * Defaults to empty so that the non-null column always has a value.
     */
    @NonNull
    public String orderId = "";
    @Nullable
    public String address;
    @Nullable
    public Float bearing;
    @Nullable
    public String cityCode;
    public int distance;
    public int duration;
    public double latitude;
    public double longitude;
    @Nullable
    public Float speed;
    public long locationTime;

    /**
     * Only the time is required; the other fields keep their defaults until they are set.
     */
    public BDLocationBean(long locationTime) {
        this.locationTime = locationTime;
    }
}
