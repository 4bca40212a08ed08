package unnamed;

/**
 * 订阅者定阅事件
 */
public interface Publisher<T> {
	//订阅
	void subscribe(Subscriber<? super T> observer);
}
