package unnamed;

/**
 * 订阅者定阅事件
 */
public interface CueSource<T> {
	//订阅
	void subscribe(RxObserver<? super T> observer);
}
