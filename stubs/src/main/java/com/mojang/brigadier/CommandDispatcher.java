// Stand-in for Brigadier's CommandDispatcher: literal commands with a requirement, run by their name.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

public class CommandDispatcher<S> {
    private final Map<String, LiteralArgumentBuilder<S>> literals = new HashMap<>();

    public void register(LiteralArgumentBuilder<S> command) {
        literals.put(command.literal, command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        // The whole input is matched as one literal, so arguments and child nodes are never
        // parsed, unlike Brigadier, which parses it token by token.
        LiteralArgumentBuilder<S> node = literals.get(input);
        if (node == null || node.command == null || !node.requirement.test(source)) throw new CommandSyntaxException("Unknown or incomplete command");
        return node.command.run(new CommandContext<>(source));
    }

    public interface Command<S> {
        int run(CommandContext<S> context) throws CommandSyntaxException;
    }

    public static class CommandContext<S> {
        private final S source;

        CommandContext(S source) { this.source = source; }

        public S getSource() { return source; }
    }

    public static class LiteralArgumentBuilder<S> {
        private final String literal;
        private Predicate<S> requirement = s -> true;
        private Command<S> command;

        public LiteralArgumentBuilder(String literal) { this.literal = literal; }

        public LiteralArgumentBuilder<S> requires(Predicate<S> requirement) {
            this.requirement = requirement;
            return this;
        }

        public LiteralArgumentBuilder<S> executes(Command<S> command) {
            this.command = command;
            return this;
        }
    }

    public static class CommandSyntaxException extends Exception {
        public CommandSyntaxException(String message) { super(message); }
    }
}
