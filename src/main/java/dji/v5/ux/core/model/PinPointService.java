/*
 * Keeps the app-wide list of pins in a lazily created singleton and publishes the current
 * selection through a BehaviorSubject, which replays the latest value to new subscribers. Adding a
 * pin also selects it; removing or clearing pins emits PinSelectData.NONE when the selected pin
 * goes away, matched by id.
 */
package dji.v5.ux.core.model;

import dji.v5.utils.common.LogUtils;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

public class PinPointService {

    private List<PinPoint> points = new ArrayList<>();
    private BehaviorSubject<PinSelectData> mSubject;
    private static volatile PinPointService instance;

    private PinPointService(){
        mSubject = BehaviorSubject.create();
    }

    public static PinPointService getInstance() {
        // Double-checked locking: the volatile field lets the unlocked first check see a fully
        // built instance.
        if (instance == null) {
            // 同步锁
            synchronized (PinPointService.class) {
                if (instance == null) {
                    instance = new PinPointService();
                }
            }
        }
        return instance;
    }

    public BehaviorSubject<PinSelectData> getSelectPinPoints() {
        return mSubject;
    }

    public boolean hasPinPoint(PinPoint mark) {
        return points.contains(mark);
    }

    public void addPinPoint(PinPoint mark){
        points.add(mark);
        mSubject.onNext(new PinSelectData(mark));
    }

    public List<PinPoint> getPoints() {
        // Returns the live list, so changes made by a caller skip the selection updates.
        return points;
    }

    public void remove(PinPoint pinPoint){
        // Removal relies on PinPoint.equals, which compares ids; the selection is reset even if
        // the pin was not in the list.
        boolean flag = points.remove(pinPoint);
        PinSelectData selected = mSubject.getValue();
        if(selected != null && selected.getPinPoint() != null && selected.getPinPoint().getId() == pinPoint.getId()){
            mSubject.onNext(PinSelectData.NONE);
        }
        LogUtils.e(getClass().getSimpleName(), "删除对应的元素", flag);
    }

    public void clearPointsAll(){
        if(points != null){
            for(PinPoint p : points){
                PinSelectData selected = mSubject.getValue();
                if(selected != null && selected.getPinPoint() != null && selected.getPinPoint().getId() == p.getId()){
                    mSubject.onNext(PinSelectData.NONE);
                }
            }
            points.clear();
        }
    }
}
