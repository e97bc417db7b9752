package app.ixtevik.android.widget;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import io.ktor.client.plugins.HttpRequestRetryConfig$$ExternalSyntheticLambda1;

public abstract class ComposableSingletons$WidgetKt {
    public static final ComposableLambdaImpl lambda$2094822644;
    public static final ComposableLambdaImpl _lambda$_1578659184;
    public static final ComposableLambdaImpl lambda$2062344986;
    public static final ComposableLambdaImpl _lambda$_1011301214;
    public static final ComposableLambdaImpl _lambda$_731379138;

    static {
        HttpRequestRetryConfig$$ExternalSyntheticLambda1 function1 =
                new HttpRequestRetryConfig$$ExternalSyntheticLambda1(11);
        lambda$2094822644 = new ComposableLambdaImpl(function1, false, 2094822644);
        HttpRequestRetryConfig$$ExternalSyntheticLambda1 function2 =
                new HttpRequestRetryConfig$$ExternalSyntheticLambda1(12);
        _lambda$_1578659184 = new ComposableLambdaImpl(function2, false, -1578659184);
        HttpRequestRetryConfig$$ExternalSyntheticLambda1 function3 =
                new HttpRequestRetryConfig$$ExternalSyntheticLambda1(13);
        lambda$2062344986 = new ComposableLambdaImpl(function3, false, 2062344986);
        HttpRequestRetryConfig$$ExternalSyntheticLambda1 function4 =
                new HttpRequestRetryConfig$$ExternalSyntheticLambda1(14);
        _lambda$_1011301214 = new ComposableLambdaImpl(function4, false, -1011301214);
        HttpRequestRetryConfig$$ExternalSyntheticLambda1 function5 =
                new HttpRequestRetryConfig$$ExternalSyntheticLambda1(15);
        _lambda$_731379138 = new ComposableLambdaImpl(function5, false, -731379138);
    }
}
