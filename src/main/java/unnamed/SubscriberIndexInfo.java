/*
 * EventBus subscriber info built from precomputed method descriptions. Each call to
 * getSubscriberMethods turns every SubscriberMethodInfo into a SubscriberMethod through
 * createSubscriberMethod, keeping array order.
 */
package unnamed;

import org.greenrobot.eventbus.SubscriberMethod;
import org.greenrobot.eventbus.meta.AbstractSubscriberInfo;

public class SubscriberIndexInfo extends AbstractSubscriberInfo {
    private final SubscriberMethodInfo[] subscriberMethodInfos;

    public SubscriberIndexInfo(Class subscriberClass, boolean shouldCheckSuperclass, SubscriberMethodInfo[] subscriberMethodInfos) {
        // No superclass info class is supplied.
        super(subscriberClass, null, shouldCheckSuperclass);
        this.subscriberMethodInfos = subscriberMethodInfos;
    }

    @Override
    public synchronized SubscriberMethod[] getSubscriberMethods() {
        int length = this.subscriberMethodInfos.length;
        // A new array is built on each call, so nothing is cached; an empty info array gives an
        // empty result.
        SubscriberMethod[] methodInfos = new SubscriberMethod[length];
        for (int i = 0; i < length; i++) {
            SubscriberMethodInfo info = this.subscriberMethodInfos[i];
            methodInfos[i] = createSubscriberMethod(info.methodName, info.eventType, info.threadMode, info.priority, info.sticky);
        }
        return methodInfos;
    }
}
