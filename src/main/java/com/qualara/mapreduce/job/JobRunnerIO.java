package com.qualara.mapreduce.job;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.UncheckedIOException;

import com.qualara.utilities.classloading.ClassLoadingUtils;

/**
 * Writes a job runner (its class and its state) to a binary stream and reads it back, for
 * resuming executions. A null runner is written as such.
 */
public class JobRunnerIO {

    private JobRunnerIO() {
    }

    public static void write(JobRunner runner, DataOutput out) {
        try {
            out.writeBoolean(runner != null);
            if (runner != null) {
                // The class name goes first, so read can create the runner before its state is
                // read.
                out.writeUTF(runner.getClass().getName());
                runner.write(out);
            }
        } catch (IOException e) {
            // IO failures are rethrown unchecked, so callers need no throws clause.
            throw new UncheckedIOException(e);
        }
    }

    public static JobRunner read(DataInput in) {
        try {
            if (!in.readBoolean()) {
                return null;
            }
            // The runner is created by its class name and then reads its own state, in the order
            // write put it.
            JobRunner runner = ClassLoadingUtils.makeInstance(JobRunner.class, in.readUTF());
            runner.read(in);
            return runner;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
