/*
 * libtalsanex: the native side of io.github.fensalio.talsanex.util.Dssim, a structural
 * dissimilarity (DSSIM) score of two RGBA8888 images, as Bitmap.copyPixelsToBuffer writes them.
 *
 * Each image is turned into luma (Rec. 601: 0.299 R + 0.587 G + 0.114 B; alpha is left out, the
 * colours being premultiplied already). SSIM (Wang et al. 2004, C1 = (0.01*255)^2 and
 * C2 = (0.03*255)^2) is taken on 8x8 windows every 4 pixels, the last row and column of windows
 * set against the far edges, and averaged. The result is DSSIM = (1 - mean SSIM) / 2: 0 for equal
 * images, up to 1. Images smaller than a window use one window of their own size.
 *
 * The callers compare the same sample rects of two screenshots, so images of different sizes,
 * or arrays too short for their sizes, are not the same screen: they get the maximum, 1.
 *
 * The context that nativeNew returns holds the two luma planes, reused from call to call.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>

#define WINDOW 8
#define STEP 4

typedef struct {
    float *luma;
    size_t capacity;
} Context;

static const double C1 = (0.01 * 255) * (0.01 * 255);
static const double C2 = (0.03 * 255) * (0.03 * 255);

static void to_luma(JNIEnv *env, jbyteArray data, float *out, size_t count) {
    uint8_t *rgba = (*env)->GetPrimitiveArrayCritical(env, data, NULL);
    for (size_t i = 0; i < count; i++) {
        out[i] = 0.299f * rgba[4 * i] + 0.587f * rgba[4 * i + 1] + 0.114f * rgba[4 * i + 2];
    }
    (*env)->ReleasePrimitiveArrayCritical(env, data, rgba, JNI_ABORT);
}

static double window_ssim(const float *a, const float *b, int stride, int wx, int wy) {
    double sa = 0, sb = 0, saa = 0, sbb = 0, sab = 0, n = (double) wx * wy;
    for (int y = 0; y < wy; y++) {
        for (int x = 0; x < wx; x++) {
            double va = a[y * stride + x], vb = b[y * stride + x];
            sa += va; sb += vb; saa += va * va; sbb += vb * vb; sab += va * vb;
        }
    }
    double ma = sa / n, mb = sb / n;
    double vara = saa / n - ma * ma, varb = sbb / n - mb * mb, cov = sab / n - ma * mb;
    return (2 * ma * mb + C1) * (2 * cov + C2) / ((ma * ma + mb * mb + C1) * (vara + varb + C2));
}

/* Window origins 0, STEP, 2*STEP ... and last, the origin that ends on the far edge. */
static int next_origin(int origin, int last) {
    return origin == last ? last + 1 : (origin + STEP < last ? origin + STEP : last);
}

JNIEXPORT jlong JNICALL
Java_io_github_fensalio_talsanex_util_Dssim_nativeNew(JNIEnv *env, jobject self) {
    return (jlong) (intptr_t) calloc(1, sizeof(Context));
}

JNIEXPORT void JNICALL
Java_io_github_fensalio_talsanex_util_Dssim_nativeFree(JNIEnv *env, jobject self, jlong handle) {
    Context *context = (Context *) (intptr_t) handle;
    if (context != NULL) {
        free(context->luma);
        free(context);
    }
}

JNIEXPORT jdouble JNICALL
Java_io_github_fensalio_talsanex_util_Dssim_nativeCompare(
        JNIEnv *env, jobject self, jlong handle,
        jbyteArray data1, jint width1, jint height1,
        jbyteArray data2, jint width2, jint height2) {
    Context *context = (Context *) (intptr_t) handle;
    if (width1 != width2 || height1 != height2) {
        return 1.0;
    }
    if (width1 <= 0 || height1 <= 0) {
        return 0.0;
    }
    size_t count = (size_t) width1 * (size_t) height1;
    if ((size_t) (*env)->GetArrayLength(env, data1) / 4 < count
            || (size_t) (*env)->GetArrayLength(env, data2) / 4 < count) {
        return 1.0;
    }
    if (context->capacity < 2 * count) {
        float *luma = realloc(context->luma, 2 * count * sizeof(float));
        if (luma == NULL) {
            (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/OutOfMemoryError"), "dssim");
            return 0.0;
        }
        context->luma = luma;
        context->capacity = 2 * count;
    }
    float *a = context->luma, *b = context->luma + count;
    to_luma(env, data1, a, count);
    to_luma(env, data2, b, count);

    int wx = width1 < WINDOW ? width1 : WINDOW, wy = height1 < WINDOW ? height1 : WINDOW;
    int lastx = width1 - wx, lasty = height1 - wy;
    double sum = 0;
    long windows = 0;
    for (int y = 0; y <= lasty; y = next_origin(y, lasty)) {
        for (int x = 0; x <= lastx; x = next_origin(x, lastx)) {
            size_t offset = (size_t) y * width1 + x;
            sum += window_ssim(a + offset, b + offset, width1, wx, wy);
            windows++;
        }
    }
    return (1.0 - sum / windows) / 2.0;
}
