/*
 * Room access interface for the alertInfo table. Every method returns an RxJava Single, so each
 * insert, delete or query runs when the Single is subscribed, not when the method is called.
 */
package top.ralvozo.hxaitianqi.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface AlertInfoDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    Single<Long> saveAlert(AlertInfo alertInfo);

    @Query("DELETE FROM alertInfo")
    Single<Integer> clearAll();

    @Query("Select * FROM alertInfo WHERE alertId=:alertId")
    Single<AlertInfo> checkExist(String alertId);

    @Query("Select * FROM alertInfo ORDER BY aid desc")
    Single<List<AlertInfo>> getAlertInfo();

}
