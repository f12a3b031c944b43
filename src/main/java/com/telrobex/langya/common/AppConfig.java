/*
 * Holds the app's fixed settings as constants: mini-program credentials, an app key, config and
 * notification key names, length values, relative page paths and two PEM certificates. Only two
 * things here do any work. getCertificate picks the debug or production certificate by a flag, and
 * the shared ThirdPartyConfig is created when the class loads. Every path starts with a slash and
 * carries no host.
 */
package com.telrobex.langya.common;

import com.telrobex.langya.ThirdPartyConfig;

public final class AppConfig {

    /**
     * Static nested class, so it can be created without an AppConfig. Each getter returns a static
     * constant, and isSandbox always reports false.
     */
    public static class MiniProgramConfig {
        public static final String miniProgramUserName = "YOUR_MINI_PROGRAM_ID";
        public static final String wechatAppId = "YOUR_WECHAT_APP_ID";
        public boolean isSandbox() {
            return false;
        }
        public String getNumericAppKey() {
            return numericAppKey;
        }
        public String getAppSecret() {
            return appSecret;
        }
        public String getMiniProgramUserName() {
            return miniProgramUserName;
        }
        public String getWechatAppId() {
            return wechatAppId;
        }

        /**
         * Declared after the getters that read them; as compile-time constants, that order has no
         * effect.
         */
        public final static String numericAppKey = "YOUR_NUMERIC_APP_KEY";
        public final static String appSecret = "YOUR_APP_SECRET";
    }

    /**
     * Inner, non-static class. Its constant can still be read as
     * AppConfig.NotificationKeys.detectNotificationAction without an instance, because it is a
     * compile-time constant.
     */
    public class NotificationKeys {
        public static final String detectNotificationAction = "DETECT_NOTIFICATION";
    }

    /**
     * Returns the debug PEM text when isDebug is true and the production text otherwise. Either is
     * the full text, BEGIN and END lines included.
     */
    public static String getCertificate(boolean isDebug) {
        return isDebug ? debugCertificate : productsCertificate;
    }

    public final static String appKey = "YOUR_APP_KEY";

    /**
     * Key strings only; this class stores no values under them.
     */
    public final static String applicationConfigKey = "application_configurations";
    public final static String channelActiveKey = "channel_active";

    /**
     * Length values kept as plain ints; this class enforces none of them.
     */
    public final static int phoneLength = 11;
    public final static int passwordMaxLength = 16;
    public final static int codeLength = 6;
    public final static int pinLength = 4;

    /**
     * Created once during class initialization and shared by every reader of
     * AppConfig.appSettings.
     */
    public static final ThirdPartyConfig appSettings = new ThirdPartyConfig();

    /**
     * Relative paths, each beginning with a slash and carrying no host.
     */
    public static final String vipPagePath = "/ldx/vip";
    public static final String privacyPolicyPath = "/html/xggj/yszc.html";
    public static final String disclaimerPath = "/html/xggj/mzsm.html";
    public static final String userAgreementPath = "/html/xggj/syxy.html";
    public static final String courseListPath = "/home/course-list";
    public static final String orderAgreementPath = "/ldx/order/agreement";
    public static final String aboutPath = "/about";
    public static final String safeguardRightsPath = "/ldx/safeguard-rights";
    public static final String interviewOrderPath = "/ldx/order/interview";
    public static final String refundListPath = "/ldx/order/refund/list";
    public static final String helperArticlePath = "/article/helper";
    public static final String aiRobotPath = "/ldx/ai-robot";

    /**
     * Carries navbar=0 inside the string itself, so callers get it together with the path.
     */
    public static final String vipInformationPath = "/ldx/vip/information&navbar=0";
    /**
     * Ends with "?code=", so the caller appends the code value; appending "abc" gives
     * "/ldx/information/column?code=abc".
     */
    public static final String informationColumnPath = "/ldx/information/column?code=";

    /**
     * PEM-encoded certificate returned by getCertificate(true). Each base64 line ends with a
     * newline, and the text has no newline after the END line.
     */
    private static final String debugCertificate = "-----BEGIN CERTIFICATE-----\n" +
            "MIIFkjCCA3qgAwIBAgIDAM79MA0GCSqGSIb3DQEBCwUAMIGAMQswCQYDVQQGEwJD\n" +
            "TjEQMA4GA1UECAwHQmVpamluZzEMMAoGA1UECgwDTVNBMREwDwYDVQQLDAhPQUlE\n" +
            "X1NESzEeMBwGA1UEAwwVY29tLmJ1bi5taWl0bWRpZC5zaWduMR4wHAYJKoZIhvcN\n" +
            "AQkBFg9tc2FAY2FpY3QuYWMuY24wHhcNMjQwNzI0MTM0MTAzWhcNMjUwNzI1MTM0\n" +
            "MTAzWjCBgzELMAkGA1UEBhMCQ04xEDAOBgNVBAgMB0JlaWppbmcxEDAOBgNVBAcM\n" +
            "B0JlaWppbmcxEDAOBgNVBAoMB0FfbGR4MTExFzAVBgNVBAMMDmNvbS5sYW55aWZl\n" +
            "Lnl6MSUwIwYJKoZIhvcNAQkBFhZyaW1lbmcuaHVAc2hiaXlpbmcuY29tMIICIjAN\n" +
            "BgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEAshgvU9xluAUrL51Tam/Ph5Z4yQEL\n" +
            "0z3ex9d5tX/eOblLFGGDGmmbiAmI2+Knn2VMkIMsQVE2HwTk6RO3HHXDaGYAqdOU\n" +
            "U54N9M75HOKY2sCSJDXiAtjRpTe0arjuCmv9Oi0rquTfm3y+/BNDMGQIp6MUrMH/\n" +
            "8jWOUdSydm9yOwZ1u61Um+ymwdEOM+SpridOIT1ZewbUnX1Z750VUwQ0Zv3DIMrq\n" +
            "RJfgghlvB1Ho8zx3R3h0Sta8e37sECPuY4DJg2ETV2Q+AJidLwpbq0EeWrzdsTrs\n" +
            "QfB27QfpUIrbDZ0Ar2GNV6eLOxbX5k+icwzUP/70YF8WKzmlRX6GP7oKzvkn2ban\n" +
            "o/pnSkdyoDmgAO+bfM3CXzOlhq2zyZd8R3Nm4Q+JBsEZEwHBye1kDiK1s/OQjwny\n" +
            "KGIfJ2ZQZbAjWpiSYej5dpwLZp3zLQ7mGSaP9kCuifyhbcsLGCHpFOn4kbCWmrpw\n" +
            "X+bA/SMW7yXEUQfh0QrMkimBIPM+15YfdHx4pn1IE9BreOP6Pp8z4ewqvQMunVrT\n" +
            "MWBce/GdXqWqTiXVDaWViBE/MEB64iZmydfE5YnRkQFvOZFtpGtnK+LuhHevCUGv\n" +
            "pzfpG0tHQ3rrzgRjrIqqgsuWngNKM/PB0VliIGtNjy02WxLOD3WKzcx1giEo55N+\n" +
            "CqcMMWCVJ+mactcCAwEAAaMQMA4wDAYDVR0TAQH/BAIwADANBgkqhkiG9w0BAQsF\n" +
            "AAOCAgEAH1NwDHTRp31LA7M87VImyqOOGamJigL7pu+gHyFjueTRhVO3hqIOEVJU\n" +
            "7guaBJcKLWkWYEoiNxDbwV1SeF0cuq021t8YeC7BLXgGGGSmERhmAltTVWcpNZ6u\n" +
            "CTZsYhJw3euPAwTKpyTc5L+HxPv8UODPKDy3ybOZgNVb9tD80K2733gFmXbTobLC\n" +
            "hJtpy9+PM7EkfFakyO5LDY7Xowh1L4kgEGDV+F7m2Uz1Q1G/xne/1utrVIZ5jXfd\n" +
            "Mg6ESmCF0nJbAiomjmUXdpyaQObvazHa2yNdf21uOwfIGr0kwS0duqNfMZXMTT6d\n" +
            "G/dmE4DG4yTj5GWOLtADfJMQLEpNV6wTC1DCvzXos6c3XwsEm9hXUy1o7w5QeiOo\n" +
            "pqabb7AjuDc4S4QA0v2H1n4MVatXymVaMvhKjUe8CdPwAyl/FUCQLQyuWGdtHqY9\n" +
            "9jX2CfPBO+R6QTA5Xhq8Sus6EOhQOiYb1N6xESZ7lzGFOcr9y3Xp23eCGX+dD9hu\n" +
            "AVCEyvBkb1VpeMQ26d+9LfHYXs2dZyAn0dUw5RW9VLTUC+0fWMpoA9sGruHeihGf\n" +
            "Svu7icbaBRVrYA4Ob2/LHMotH5vNbE68IHiGlRqmBSeGO84JnmRzru0I51Yf9JRq\n" +
            "KnuDsLidP4qwCa/zF3MJKBuMTdcvvoWbOHyZoTP8CZApguLfnag=\n" +
            "-----END CERTIFICATE-----";

    /**
     * Returned by getCertificate(false). It has the same PEM layout as the debug certificate but
     * adds a newline after the END line.
     */
    private static final String productsCertificate = "-----BEGIN CERTIFICATE-----\n" +
            "MIIFljCCA36gAwIBAgIDAM7+MA0GCSqGSIb3DQEBCwUAMIGAMQswCQYDVQQGEwJD\n" +
            "TjEQMA4GA1UECAwHQmVpamluZzEMMAoGA1UECgwDTVNBMREwDwYDVQQLDAhPQUlE\n" +
            "X1NESzEeMBwGA1UEAwwVY29tLmJ1bi5taWl0bWRpZC5zaWduMR4wHAYJKoZIhvcN\n" +
            "AQkBFg9tc2FAY2FpY3QuYWMuY24wHhcNMjQwNzI0MTM0MTAzWhcNMjUwNzI1MTM0\n" +
            "MTAzWjCBhzELMAkGA1UEBhMCQ04xEDAOBgNVBAgMB0JlaWppbmcxEDAOBgNVBAcM\n" +
            "B0JlaWppbmcxEDAOBgNVBAoMB0FfbGR4MTExGzAZBgNVBAMMEmNvbS5saWR1b3hp\n" +
            "bmcueGdnajElMCMGCSqGSIb3DQEJARYWcmltZW5nLmh1QHNoYml5aW5nLmNvbTCC\n" +
            "AiIwDQYJKoZIhvcNAQEBBQADggIPADCCAgoCggIBALIYL1PcZbgFKy+dU2pvz4eW\n" +
            "eMkBC9M93sfXebV/3jm5SxRhgxppm4gJiNvip59lTJCDLEFRNh8E5OkTtxx1w2hm\n" +
            "AKnTlFOeDfTO+RzimNrAkiQ14gLY0aU3tGq47gpr/TotK6rk35t8vvwTQzBkCKej\n" +
            "FKzB//I1jlHUsnZvcjsGdbutVJvspsHRDjPkqa4nTiE9WXsG1J19We+dFVMENGb9\n" +
            "wyDK6kSX4IIZbwdR6PM8d0d4dErWvHt+7BAj7mOAyYNhE1dkPgCYnS8KW6tBHlq8\n" +
            "3bE67EHwdu0H6VCK2w2dAK9hjVenizsW1+ZPonMM1D/+9GBfFis5pUV+hj+6Cs75\n" +
            "J9m2p6P6Z0pHcqA5oADvm3zNwl8zpYats8mXfEdzZuEPiQbBGRMBwcntZA4itbPz\n" +
            "kI8J8ihiHydmUGWwI1qYkmHo+XacC2ad8y0O5hkmj/ZAron8oW3LCxgh6RTp+JGw\n" +
            "lpq6cF/mwP0jFu8lxFEH4dEKzJIpgSDzPteWH3R8eKZ9SBPQa3jj+j6fM+HsKr0D\n" +
            "Lp1a0zFgXHvxnV6lqk4l1Q2llYgRPzBAeuImZsnXxOWJ0ZEBbzmRbaRrZyvi7oR3\n" +
            "rwlBr6c36RtLR0N6684EY6yKqoLLlp4DSjPzwdFZYiBrTY8tNlsSzg91is3MdYIh\n" +
            "KOeTfgqnDDFglSfpmnLXAgMBAAGjEDAOMAwGA1UdEwEB/wQCMAAwDQYJKoZIhvcN\n" +
            "AQELBQADggIBAJK6cAkuppjUPKaF9nujD4FakBCjnKWNyUgkvWn3bFPLXFVOgDyB\n" +
            "W1K5lBb6P3XVNJpcdAGcfPfWoR0gsWcMRROay4NT4WbjQ5LP28KoV0Lgl60gSzfF\n" +
            "KfwcMQTE2xzOP4eGWkAdIQXj0v6SgHLF0iTbzOU/2ZQYPJ1WWmzJZbkIKCwzXnwn\n" +
            "8psppXUb/rDbLVXQiARlk0e4ICmZ2hSLGgIlUAw7fpH1M5AVV8YhH81HwM4beblG\n" +
            "kxAz9bI12Z3RYCz4fp8grA+N1a8jxIAe2P+fEsmIh16u4bFcrBbgIGD+Mvn2Igkk\n" +
            "42dr1DhmeJnjUlP/2SrN+Xr1irGtE1hFgJ5t6MS62LRImvrTUo+DlJWC+gjXAbtx\n" +
            "9xJxagydkjPY9yAZi+HLsat8Wz7+ht3aAR/ylkSas1o7ioCa3ySwYrDC4+EbVGTS\n" +
            "nKdco466C5pUu3KuyvZ+ASmaxcETLDy+v10hi3JDj6//yJN3ePQLeIU5LyCMiTyg\n" +
            "UeUCQAvpnzzSE/trNwEC366gjUjxknLfNRHC+trwEcVqW9grRoYvnqCQS9RMKXb7\n" +
            "kn+OmOzdPUR7GqqA5utWcGWns+LNmqA8gB5+WfnLSXs5vIWMcMqAUr7J+i7dBH5f\n" +
            "X7xz6XVyC+zjODTB9tQ5+WQGGByfRLewR5cM0GKnFEpDMMP/7F5KSPlm\n" +
            "-----END CERTIFICATE-----\n";
}
