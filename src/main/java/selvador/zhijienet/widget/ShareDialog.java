/*
 * Dialog that, when opened with show(int), counts a CounterView up from 1 to a value set
 * beforehand, with a plus sign in front.
 */
package selvador.zhijienet.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import selvador.zhijienet.R;
import selvador.zhijienet.ui.view.ThreeWaveView;

import com.github.premnirmal.textcounter.CounterView;

public class ShareDialog extends Dialog {

	Context context;
	CounterView counterView;
	float endvalue;

	public ShareDialog(Context context) {
		super(context, R.style.dialog);
		this.context = context;
	}

	public ShareDialog(Context context, int themeResId) {
		super(context, themeResId);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view= LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
		setContentView(view);
		ThreeWaveView vv= (ThreeWaveView) view.findViewById(R.id.vv);

		counterView= (CounterView) view.findViewById(R.id.counterview);
	}

	public void setEndValue(float end){
		// Only show(int) reads this value; if it is never set it stays 0.
		this.endvalue = end;
	}

	public void show(int animStyle){
		Window w = getWindow();
		w.setWindowAnimations(animStyle);
		// This call must come before the counter calls, because counterView is assigned in
		// onCreate, which the platform runs on the first show.
		show();
		counterView.setAutoStart(false);
		counterView.setStartValue(1f);
		// With an end value of 5 the counter steps through 1, 2, 3, 4 and 5, advancing by 1 each
		// interval of 500.
		counterView.setEndValue(endvalue);
		counterView.setIncrement(1f);
		counterView.setTimeInterval(500);
		counterView.setPrefix("+");
		counterView.setSuffix("");
		counterView.start();
	}

}
