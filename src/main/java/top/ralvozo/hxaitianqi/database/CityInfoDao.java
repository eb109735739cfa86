/*
 * Room queries over cityInfo, each returning an RxJava Single that runs when subscribed.
 * setRoleZero sets role to 0 on every row, and setDefault sets it to 1 on one localid, so calling
 * them in that order leaves a single default.
 */
package top.ralvozo.hxaitianqi.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface CityInfoDao {

    @Insert
    Single<Long> insert(CityInfo cityInfo);

    @Insert
    Single<Long> insertLocationCityInfo(CityInfo cityInfo);

    /**
     * Emits an error rather than null when no row has that localid.
     */
    @Query(value = "Select * FROM cityInfo WHERE localid=:localid")
    Single<CityInfo> isExistInLocal(int localid);

    @Query("SELECT * FROM cityInfo ORDER BY localid desc")
    Single<List<CityInfo>> getUserSelectedCity();

    @Query("UPDATE cityInfo SET role = 1 WHERE localid = :localid")
    Single<Integer> setDefault(int localid);

    /**
     * Changes every row with islocal=1 and emits the number of rows changed. Arguments bind by
     * name, so the parameter order need not match the SET list.
     */
    @Query("UPDATE cityInfo SET name=:name, pid=:pid,lat=:lat,lon=:lon,temperature=:temperature WHERE islocal=1")
    Single<Integer> updateCityInfo(String lat, String lon, String name, String pid, String temperature);

    @Update
    Single<Integer> updateLocationCityInfo(CityInfo cityInfo);

    @Query("UPDATE cityInfo SET role = 0")
    Single<Integer> setRoleZero(int localid);

    @Query(value = "Select * FROM cityInfo WHERE role=1 AND islocal=0")
    Single<CityInfo> getDefaultCity();

    @Query(value = "Select * FROM cityInfo WHERE role=1 AND islocal =1")
    Single<CityInfo> getLoction();

    @Query("DELETE FROM cityInfo WHERE localid = :localid")
    Single<Integer> deleteUserCity(int localid);

}
