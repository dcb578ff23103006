/*
 * Replacement for FFmpeg's native ffmpegcore (libffmpeg) behind com.torbelor.ffmpeg.FFmpeg: runs
 * Debian's ffmpeg program with the given arguments (argv[0] is the program name, as in main) and
 * returns its exit status. Its output goes to this process's stdout and stderr; its stdin is empty,
 * so it never waits for an answer. showProgress is not used: ffmpeg prints its own progress.
 */
#include <jni.h>
#include <errno.h>
#include <signal.h>
#include <spawn.h>
#include <stdlib.h>
#include <string.h>
#include <sys/wait.h>
#include <unistd.h>

#define FFMPEG_PROGRAM "/usr/bin/ffmpeg"

extern char **environ;

JNIEXPORT jint JNICALL
Java_com_torbelor_ffmpeg_FFmpeg_ffmpegcore(JNIEnv *env, jclass clazz, jint argc, jobjectArray argv,
                                           jboolean showProgress) {
    (void) clazz;
    (void) showProgress;
    if (argc < 1 || argv == NULL || (*env)->GetArrayLength(env, argv) < argc) {
        return -1;
    }

    char **args = calloc((size_t) argc + 1, sizeof(char *));
    if (args == NULL) {
        return -1;
    }
    int ok = 1;
    for (jint i = 0; i < argc && ok; i++) {
        jstring arg = (jstring) (*env)->GetObjectArrayElement(env, argv, i);
        const char *utf = arg != NULL ? (*env)->GetStringUTFChars(env, arg, NULL) : NULL;
        args[i] = utf != NULL ? strdup(utf) : NULL;
        if (utf != NULL) {
            (*env)->ReleaseStringUTFChars(env, arg, utf);
        }
        if (arg != NULL) {
            (*env)->DeleteLocalRef(env, arg);
        }
        ok = args[i] != NULL;
    }

    int status = -1;
    if (ok) {
        /* An empty pipe as stdin: ffmpeg reads end-of-file instead of a terminal. */
        int in[2];
        if (pipe(in) == 0) {
            posix_spawn_file_actions_t actions;
            posix_spawn_file_actions_init(&actions);
            posix_spawn_file_actions_adddup2(&actions, in[0], STDIN_FILENO);
            posix_spawn_file_actions_addclose(&actions, in[0]);
            posix_spawn_file_actions_addclose(&actions, in[1]);
            pid_t pid;
            int err = posix_spawn(&pid, FFMPEG_PROGRAM, &actions, NULL, args, environ);
            posix_spawn_file_actions_destroy(&actions);
            close(in[0]);
            close(in[1]);
            if (err == 0) {
                int wstatus;
                pid_t done;
                do {
                    done = waitpid(pid, &wstatus, 0);
                } while (done < 0 && errno == EINTR);
                if (done == pid) {
                    status = WIFEXITED(wstatus) ? WEXITSTATUS(wstatus) : 128 + WTERMSIG(wstatus);
                }
            }
        }
    }

    for (jint i = 0; i < argc; i++) {
        free(args[i]);
    }
    free(args);
    return status;
}
