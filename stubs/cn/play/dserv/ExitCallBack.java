/*
 * Stand-in for China Telecom's exit dialog service (not served by any registry): the dialog's answers.
 */
package cn.play.dserv;

public interface ExitCallBack {
	void exit();

	void cancel();
}
