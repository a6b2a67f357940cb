// Stand-in for the account host's sign-in screens (phone login, one-key login): a plain screen that
// takes a phone number and a code, asks the server stand-in for the user and token (POST
// account/login), and hands them to the app's account service. Leaving it without signing in
// counts as a cancelled sign-in. A signed-in user finds sign-out here too.
package stubs.account;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.edu24.data.DataApiConfig;
import com.google.gson.Gson;
import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.service.ServiceFactory;
import com.zaltenex.newclass.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class PhoneLoginActivity extends AppCompatActivity {

    /** The answer of account/login. */
    static final class LoginRes {
        Status status;
        Data data;

        static final class Status {
            int code;
            String msg;
        }

        static final class Data extends User {
            String token;
        }
    }

    private EditText mPhone;
    private EditText mCode;
    private TextView mStatus;
    private boolean mSignedIn;
    private boolean mBusy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stub_activity_phone_login);
        mPhone = findViewById(R.id.login_phone);
        mCode = findViewById(R.id.login_code);
        mStatus = findViewById(R.id.login_status);
        findViewById(R.id.login_submit).setOnClickListener(v -> submit());
        findViewById(R.id.login_cancel).setOnClickListener(v -> finish());
        View logout = findViewById(R.id.login_logout);
        if (ServiceFactory.getAccountService().isLogin()) {
            mStatus.setText("已登录：" + ServiceFactory.getAccountService().getNickName());
            logout.setVisibility(View.VISIBLE);
        }
        logout.setOnClickListener(v -> {
            ServiceFactory.getAppAccountService().logout();
            logout.setVisibility(View.GONE);
            mStatus.setText("已退出登录");
        });
    }

    private void submit() {
        String phone = mPhone.getText().toString().trim();
        String code = mCode.getText().toString().trim();
        if (!phone.matches("1\\d{10}")) {
            mStatus.setText("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            mStatus.setText("请输入验证码");
            return;
        }
        if (mBusy) {
            return;
        }
        mBusy = true;
        mStatus.setText("登录中…");
        String base = DataApiConfig.getConfig().getDomain("account");
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            LoginRes res = null;
            String error = null;
            try {
                res = login(base, phone, code);
            } catch (IOException | RuntimeException e) {
                error = "网络错误，请稍后重试";
            }
            LoginRes answer = res;
            String failure = error;
            main.post(() -> onAnswer(answer, failure));
        }, "phone-login").start();
    }

    private static LoginRes login(String base, String phone, String code) throws IOException {
        URL url = new URL(base + (base.endsWith("/") ? "" : "/") + "account/login");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            byte[] body = ("phone=" + URLEncoder.encode(phone, "UTF-8") + "&code=" + URLEncoder.encode(code, "UTF-8"))
                    .getBytes(StandardCharsets.UTF_8);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            if (connection.getResponseCode() != 200) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] chunk = new byte[4096];
                for (int n; (n = in.read(chunk)) > 0; ) {
                    buffer.write(chunk, 0, n);
                }
            }
            return new Gson().fromJson(buffer.toString("UTF-8"), LoginRes.class);
        } finally {
            connection.disconnect();
        }
    }

    private void onAnswer(LoginRes res, String error) {
        mBusy = false;
        if (isFinishing()) {
            return;
        }
        if (error != null) {
            mStatus.setText(error);
            return;
        }
        if (res == null || res.status == null || res.status.code != 0 || res.data == null
                || res.data.uid <= 0 || TextUtils.isEmpty(res.data.token)) {
            mStatus.setText(res != null && res.status != null && !TextUtils.isEmpty(res.status.msg)
                    ? res.status.msg : "登录失败");
            return;
        }
        User user = new User();
        user.uid = res.data.uid;
        user.name = res.data.name;
        user.nickName = res.data.nickName;
        user.avatarUrl = res.data.avatarUrl;
        user.phone = res.data.phone;
        mSignedIn = true;
        ServiceFactory.getAppAccountService().onLoginSuccess(user, res.data.token);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!mSignedIn && isFinishing()) {
            ServiceFactory.getAppAccountService().onLoginCancel();
        }
    }
}
