/*
 * Handles taps on the QR scan screen. Modes 0, 1 and 3 close the ScanQR screen, while mode 2 or
 * any other value launches a ZXing barcode scan through IntentIntegrator with a prompt message and
 * the beep turned off.
 */
package app.lotto2;

import android.view.View;

import com.elroro.ailotto.ScanQR;

import com.google.zxing.integration.android.IntentIntegrator;

public final class ScanQrClickListener implements View.OnClickListener {
    public final int instance;
    public final ScanQR scanQrInstance;

    public ScanQrClickListener(ScanQR scanQrInstance, int instance) {
        this.instance = instance;
        this.scanQrInstance = scanQrInstance;
    }

    @Override
    public final void onClick(View view) {
        ScanQR screen;
        IntentIntegrator integrator;
        String prompt;
        switch (this.instance) {
            case 0:
                // Modes 0, 1 and 3 behave alike and only close the screen.
                this.scanQrInstance.finish();
                return;
            case 1:
                this.scanQrInstance.finish();
                return;
            case 2:
                screen = this.scanQrInstance;
                // Each click stores a new IntentIntegrator in scanIntegrator, adds the prompt text and
                // BEEP_ENABLED false as its extras, and then calls initiateScan().
                integrator = new IntentIntegrator(screen);
                screen.scanIntegrator = integrator;
                prompt = "로또 및 연금복권 QR 코드를 화면 안에 비춰주세요.\n종료하려면 뒤로가기 버튼을 눌러주세요.\n";
                integrator.addExtra("PROMPT_MESSAGE", prompt);
                integrator = screen.scanIntegrator;
                integrator.addExtra("BEEP_ENABLED", Boolean.FALSE);
                screen.scanIntegrator.initiateScan();
                return;
            case 3:
                this.scanQrInstance.finish();
                return;
            default:
                // Same launch as case 2, so an unexpected mode starts a scan rather than doing
                // nothing; a change to the prompt or extras has to be made in both places.
                screen = this.scanQrInstance;
                integrator = new IntentIntegrator(screen);
                screen.scanIntegrator = integrator;
                prompt = "로또 및 연금복권 QR 코드를 화면 안에 비춰주세요.\n종료하려면 뒤로가기 버튼을 눌러주세요.\n";
                integrator.addExtra("PROMPT_MESSAGE", prompt);
                integrator = screen.scanIntegrator;
                integrator.addExtra("BEEP_ENABLED", Boolean.FALSE);
                screen.scanIntegrator.initiateScan();
        }
    }
}
