package d3;

import android.os.IInterface;

public interface f_2 extends IInterface {
}
