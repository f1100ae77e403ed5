// Stand-in for the UC game SDK, a sign-in and billing service that this project does not rebuild.
// It answers each call by delivering the SDK's event to the registered receivers at once: a receiver's
// methods marked @Subscribe(event = N) get the event's data. Payment answers unpaid (the user left
// payment) unless a test's own call to setOrderCreated says otherwise; init fails only after a test's
// own call to setInitFailing. Calls with parameters are logged under the tag "UCGameSdk" as
// "call {params}".
package cn.uc.gamesdk;

import android.app.Activity;
import android.util.Log;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.open.OrderInfo;
import cn.gundam.sdk.shell.param.SDKParams;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class UCGameSdk {
	private static final UCGameSdk SDK = new UCGameSdk();
	private final Set<SDKEventReceiver> receivers = new LinkedHashSet<SDKEventReceiver>();
	private boolean initialized;
	private boolean orderCreated;
	private boolean initFailing;

	public static UCGameSdk defaultSdk() {
		return SDK;
	}

	public void registerSDKEventReceiver(SDKEventReceiver receiver) {
		receivers.add(receiver);
	}

	public void unregisterSDKEventReceiver(SDKEventReceiver receiver) {
		receivers.remove(receiver);
	}

	public void initSdk(Activity activity, SDKParams params) throws AliLackActivityException {
		receive(activity, params, "initSdk");
		if (initFailing) {
			deliver(2, "init failed");
			return;
		}
		initialized = true;
		deliver(1, null);
	}

	public void login(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
		receiveAfterInit(activity, params, "login");
		deliver(4, UUID.randomUUID().toString());
	}

	public void logout(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
		receiveAfterInit(activity, params, "logout");
		deliver(13, null);
	}

	public void exit(Activity activity, SDKParams params) throws AliLackActivityException {
		receive(activity, params, "exit");
		deliver(15, null);
	}

	public void pay(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
		receiveAfterInit(activity, params, "pay");
		OrderInfo order = new OrderInfo((String) params.get("amount"), (String) params.get("cpOrderId"), 0);
		deliver(orderCreated ? 7 : 8, order);
	}

	public void submitRoleData(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
		receiveAfterInit(activity, params, "submitRoleData");
	}

	/** Whether the next payments create their order (event 7) instead of being left unpaid (event 8). */
	public void setOrderCreated(boolean created) {
		orderCreated = created;
	}

	/** Whether the next inits fail (event 2), as with no network, instead of succeeding (event 1). */
	public void setInitFailing(boolean failing) {
		initFailing = failing;
	}

	/** Calls each registered receiver's handlers of the event with its data, as the SDK's own screens do. */
	public void deliver(int event, Object data) {
		for (SDKEventReceiver receiver : new ArrayList<SDKEventReceiver>(receivers)) {
			for (Method method : receiver.getClass().getDeclaredMethods()) {
				Subscribe subscribe = method.getAnnotation(Subscribe.class);
				if (subscribe == null || subscribe.event() != event) {
					continue;
				}
				method.setAccessible(true);
				try {
					if (method.getParameterCount() == 0) {
						method.invoke(receiver);
					} else {
						method.invoke(receiver, data);
					}
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException("event " + event, e);
				}
			}
		}
	}

	private void receive(Activity activity, SDKParams params, String call) throws AliLackActivityException {
		if (activity == null) {
			throw new AliLackActivityException();
		}
		Log.i("UCGameSdk", call + " " + params);
	}

	private void receiveAfterInit(Activity activity, SDKParams params, String call) throws AliLackActivityException, AliNotInitException {
		if (!initialized) {
			throw new AliNotInitException();
		}
		receive(activity, params, call);
	}
}
