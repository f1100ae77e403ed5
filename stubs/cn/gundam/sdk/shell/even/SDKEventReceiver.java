// Stand-in for the UC game SDK: a receiver of SDK events. Its methods marked @Subscribe are called
// by the SDK with each event's data.
package cn.gundam.sdk.shell.even;

public abstract class SDKEventReceiver {
}
