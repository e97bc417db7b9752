/*
 * Creates five composable lambdas once, in the static initializer, and keeps them in public static
 * final fields so that each use shares the same instance. Each one wraps the same lambda class,
 * built with a distinct integer from 11 to 15. Each also gets a fixed integer key that matches its
 * field name, where a leading underscore marks a negative key.
 */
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
        lambda$2094822644 = new ComposableLambdaImpl(new HttpRequestRetryConfig$$ExternalSyntheticLambda1(11), false, 2094822644);
        // For example, the field _lambda$_1578659184 gets the key -1578659184.
        _lambda$_1578659184 = new ComposableLambdaImpl(new HttpRequestRetryConfig$$ExternalSyntheticLambda1(12), false, -1578659184);
        lambda$2062344986 = new ComposableLambdaImpl(new HttpRequestRetryConfig$$ExternalSyntheticLambda1(13), false, 2062344986);
        _lambda$_1011301214 = new ComposableLambdaImpl(new HttpRequestRetryConfig$$ExternalSyntheticLambda1(14), false, -1011301214);
        _lambda$_731379138 = new ComposableLambdaImpl(new HttpRequestRetryConfig$$ExternalSyntheticLambda1(15), false, -731379138);
    }
}
